/*
 * Provides a long id taken from EltebexConfigurationModule.INSTANCE to Dagger, with one shared
 * factory and no stored value.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideEltebexNearestActivityIdFieldIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideEltebexNearestActivityIdFieldId();
  }

  /**
   * The instance is created on first use, when InstanceHolder is initialised, and reused after
   * that.
   */
  public static EltebexConfigurationModule_ProvideEltebexNearestActivityIdFieldIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive, so no null check is needed; the module is asked on every call.
   */
  public static long provideEltebexNearestActivityIdFieldId() {
    return EltebexConfigurationModule.INSTANCE.provideEltebexNearestActivityIdFieldId();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideEltebexNearestActivityIdFieldIdFactory INSTANCE = new EltebexConfigurationModule_ProvideEltebexNearestActivityIdFieldIdFactory();
  }
}
