/*
 * Supplies an ISupportInteractor. get() draws an ISupportModuleFactory from the held provider and
 * passes it to SharedModule.INSTANCE.provideSupportInteractor, which returns the interactor built
 * from that factory.
 */
package com.seldevex.dap.mobile.shared.di;

import com.seldevex.dap.mobile.shared.feature.zendesk.di.ISupportModuleFactory;
import com.seldevex.dap.mobile.shared.support.ISupportInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedModule_ProvideSupportInteractorFactory implements Factory<ISupportInteractor> {
  private final Provider<ISupportModuleFactory> factoryProvider;

  private SharedModule_ProvideSupportInteractorFactory(
      Provider<ISupportModuleFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISupportInteractor get() {
    return provideSupportInteractor(factoryProvider.get());
  }

  public static SharedModule_ProvideSupportInteractorFactory create(
      Provider<ISupportModuleFactory> factoryProvider) {
    return new SharedModule_ProvideSupportInteractorFactory(factoryProvider);
  }

  public static ISupportInteractor provideSupportInteractor(ISupportModuleFactory factory) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideSupportInteractor(factory));
  }
}
