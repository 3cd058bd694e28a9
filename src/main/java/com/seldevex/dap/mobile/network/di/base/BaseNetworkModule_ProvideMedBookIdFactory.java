/*
 * Supplies the med-book id from BaseNetworkModule to a Dagger graph as a boxed Integer.
 */
package com.seldevex.dap.mobile.network.di.base;

import dagger.internal.Factory;

public final class BaseNetworkModule_ProvideMedBookIdFactory implements Factory<Integer> {
  private final BaseNetworkModule module;

  private BaseNetworkModule_ProvideMedBookIdFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int from the static method is autoboxed to Integer to match Factory<Integer>.
    return provideMedBookId(module);
  }

  public static BaseNetworkModule_ProvideMedBookIdFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideMedBookIdFactory(module);
  }

  public static int provideMedBookId(BaseNetworkModule instance) {
    // There is no null check here, unlike the other factories, because a primitive int cannot be
    // null.
    return instance.provideMedBookId();
  }
}
