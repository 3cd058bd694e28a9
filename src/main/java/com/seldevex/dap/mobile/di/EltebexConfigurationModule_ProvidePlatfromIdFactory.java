/*
 * Passes a long from the module singleton to Dagger through a stateless factory created once and
 * shared.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvidePlatfromIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return providePlatfromId();
  }

  public static EltebexConfigurationModule_ProvidePlatfromIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module is called on every request, and this factory keeps no copy of the value.
   */
  public static long providePlatfromId() {
    return EltebexConfigurationModule.INSTANCE.providePlatfromId();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvidePlatfromIdFactory INSTANCE = new EltebexConfigurationModule_ProvidePlatfromIdFactory();
  }
}
