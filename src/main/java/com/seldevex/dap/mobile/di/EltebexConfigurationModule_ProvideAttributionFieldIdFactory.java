/*
 * Exposes a long id from the module singleton to Dagger through one stateless shared factory,
 * which callers reach via create(); the static method lets code read the value without a factory.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

/**
 * Always returns the value from the EltebexConfigurationModule singleton. get() autoboxes it to
 * Long.
 */
public final class EltebexConfigurationModule_ProvideAttributionFieldIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideAttributionFieldId();
  }

  /**
   * Each call returns the same instance, built when the JVM first initialises InstanceHolder.
   */
  public static EltebexConfigurationModule_ProvideAttributionFieldIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing is cached here, so each call asks the module again and reflects whatever it returns at
   * that moment.
   */
  public static long provideAttributionFieldId() {
    return EltebexConfigurationModule.INSTANCE.provideAttributionFieldId();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideAttributionFieldIdFactory INSTANCE = new EltebexConfigurationModule_ProvideAttributionFieldIdFactory();
  }
}
