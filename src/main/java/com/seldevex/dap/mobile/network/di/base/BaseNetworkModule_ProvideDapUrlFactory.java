/*
 * Exposes the DAP URL string from BaseNetworkModule to a Dagger graph, with no dependencies beyond
 * the module.
 */
package com.seldevex.dap.mobile.network.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideDapUrlFactory implements Factory<String> {
  private final BaseNetworkModule module;

  private BaseNetworkModule_ProvideDapUrlFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDapUrl(module);
  }

  public static BaseNetworkModule_ProvideDapUrlFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideDapUrlFactory(module);
  }

  public static String provideDapUrl(BaseNetworkModule instance) {
    // A null URL from the module fails here with a NullPointerException from Dagger's check.
    return Preconditions.checkNotNullFromProvides(instance.provideDapUrl());
  }
}
