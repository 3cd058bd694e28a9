/*
 * Exposes the int from the module's provideSnilsId() as an Integer binding, calling the module
 * again on each get().
 */
package com.seldevex.dap.mobile.network.di.base;

import dagger.internal.Factory;

public final class BaseNetworkModule_ProvideSnilsIdFactory implements Factory<Integer> {
  private final BaseNetworkModule module;

  private BaseNetworkModule_ProvideSnilsIdFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideSnilsId(module);
  }

  public static BaseNetworkModule_ProvideSnilsIdFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideSnilsIdFactory(module);
  }

  /**
   * No null check is needed because the module returns a primitive int, which get() then boxes.
   */
  public static int provideSnilsId(BaseNetworkModule instance) {
    return instance.provideSnilsId();
  }
}
