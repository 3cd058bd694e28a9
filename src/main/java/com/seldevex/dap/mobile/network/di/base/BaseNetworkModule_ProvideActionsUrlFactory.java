/*
 * Exposes the actions URL string from BaseNetworkModule to a Dagger graph, with no dependencies
 * besides the module itself.
 */
package com.seldevex.dap.mobile.network.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideActionsUrlFactory implements Factory<String> {
  private final BaseNetworkModule module;

  private BaseNetworkModule_ProvideActionsUrlFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideActionsUrl(module);
  }

  public static BaseNetworkModule_ProvideActionsUrlFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideActionsUrlFactory(module);
  }

  public static String provideActionsUrl(BaseNetworkModule instance) {
    // Dagger's check turns a null URL into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideActionsUrl());
  }
}
