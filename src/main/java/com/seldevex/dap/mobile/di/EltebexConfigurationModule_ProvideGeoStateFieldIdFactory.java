/*
 * Supplies a long id from EltebexConfigurationModule.INSTANCE to Dagger, boxed by get(), through
 * one shared factory.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideGeoStateFieldIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideGeoStateFieldId();
  }

  /**
   * The JVM initialises InstanceHolder once, on the first call, so every caller shares one
   * instance.
   */
  public static EltebexConfigurationModule_ProvideGeoStateFieldIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static long provideGeoStateFieldId() {
    return EltebexConfigurationModule.INSTANCE.provideGeoStateFieldId();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideGeoStateFieldIdFactory INSTANCE = new EltebexConfigurationModule_ProvideGeoStateFieldIdFactory();
  }
}
