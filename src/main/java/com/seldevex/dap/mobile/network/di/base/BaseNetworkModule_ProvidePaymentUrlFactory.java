/*
 * Supplies a String to the dependency graph by calling BaseNetworkModule.providePaymentUrl() on
 * each get(). Nothing is cached here, so the module decides whether the value repeats.
 */
package com.seldevex.dap.mobile.network.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvidePaymentUrlFactory implements Factory<String> {
  private final BaseNetworkModule module;

  private BaseNetworkModule_ProvidePaymentUrlFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePaymentUrl(module);
  }

  public static BaseNetworkModule_ProvidePaymentUrlFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvidePaymentUrlFactory(module);
  }

  public static String providePaymentUrl(BaseNetworkModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null URL.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentUrl());
  }
}
