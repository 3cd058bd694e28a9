/*
 * Supplies WithdrawSuccessStringProvider objects, which have no dependencies. get() builds a new
 * one on every call, while the factory itself is one shared object.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.stringProvider;

import dagger.internal.Factory;

public final class WithdrawSuccessStringProvider_Factory implements Factory<WithdrawSuccessStringProvider> {
  @Override
  public WithdrawSuccessStringProvider get() {
    return newInstance();
  }

  public static WithdrawSuccessStringProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WithdrawSuccessStringProvider newInstance() {
    return new WithdrawSuccessStringProvider();
  }

  /**
   * The JVM initialises this holder class once, on the first create() call, so all callers share
   * one factory.
   */
  private static final class InstanceHolder {
    static final WithdrawSuccessStringProvider_Factory INSTANCE = new WithdrawSuccessStringProvider_Factory();
  }
}
