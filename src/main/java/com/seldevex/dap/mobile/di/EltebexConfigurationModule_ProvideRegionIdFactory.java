/*
 * Exposes a long id from the module singleton to Dagger, with get() boxing it to Long.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideRegionIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideRegionId();
  }

  /**
   * The instance is built lazily through the holder class and reused by every caller.
   */
  public static EltebexConfigurationModule_ProvideRegionIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static long provideRegionId() {
    return EltebexConfigurationModule.INSTANCE.provideRegionId();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideRegionIdFactory INSTANCE = new EltebexConfigurationModule_ProvideRegionIdFactory();
  }
}
