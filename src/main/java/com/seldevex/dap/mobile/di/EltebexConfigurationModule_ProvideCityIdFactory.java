/*
 * Serves a long id from the EltebexConfigurationModule singleton to Dagger through one lazily
 * built, shared factory.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideCityIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideCityId();
  }

  public static EltebexConfigurationModule_ProvideCityIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Reads the module on every call instead of storing the value in this factory.
   */
  public static long provideCityId() {
    return EltebexConfigurationModule.INSTANCE.provideCityId();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideCityIdFactory INSTANCE = new EltebexConfigurationModule_ProvideCityIdFactory();
  }
}
