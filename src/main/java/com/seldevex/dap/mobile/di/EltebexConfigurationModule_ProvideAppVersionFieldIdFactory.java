/*
 * Hands Dagger a long value read from the EltebexConfigurationModule singleton on each request,
 * with get() boxing it to Long through the static method below.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideAppVersionFieldIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideAppVersionFieldId();
  }

  /**
   * InstanceHolder is initialised on the first call, so the single shared factory is built lazily
   * and once, even under concurrent calls.
   */
  public static EltebexConfigurationModule_ProvideAppVersionFieldIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static long provideAppVersionFieldId() {
    return EltebexConfigurationModule.INSTANCE.provideAppVersionFieldId();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideAppVersionFieldIdFactory INSTANCE = new EltebexConfigurationModule_ProvideAppVersionFieldIdFactory();
  }
}
