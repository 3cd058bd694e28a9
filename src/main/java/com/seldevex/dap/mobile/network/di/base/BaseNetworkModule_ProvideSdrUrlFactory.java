/*
 * Hands out a String from BaseNetworkModule.provideSdrUrl() whenever get() runs. create() stores
 * the module, and the private constructor keeps callers on create().
 */
package com.seldevex.dap.mobile.network.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideSdrUrlFactory implements Factory<String> {
  private final BaseNetworkModule module;

  private BaseNetworkModule_ProvideSdrUrlFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSdrUrl(module);
  }

  public static BaseNetworkModule_ProvideSdrUrlFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideSdrUrlFactory(module);
  }

  public static String provideSdrUrl(BaseNetworkModule instance) {
    // A null from the module triggers an exception rather than producing a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideSdrUrl());
  }
}
