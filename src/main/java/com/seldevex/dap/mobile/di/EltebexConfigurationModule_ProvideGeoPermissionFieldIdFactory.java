/*
 * Hands Dagger a long id read from the module singleton on each request, through a single lazily
 * built factory.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideGeoPermissionFieldIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideGeoPermissionFieldId();
  }

  public static EltebexConfigurationModule_ProvideGeoPermissionFieldIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static access lets callers read the value without a factory; get() wraps this call and boxes
   * the result to Long.
   */
  public static long provideGeoPermissionFieldId() {
    return EltebexConfigurationModule.INSTANCE.provideGeoPermissionFieldId();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideGeoPermissionFieldIdFactory INSTANCE = new EltebexConfigurationModule_ProvideGeoPermissionFieldIdFactory();
  }
}
