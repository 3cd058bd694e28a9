/*
 * Supplies an int from the EltebexConfigurationModule singleton to Dagger, with get() boxing it to
 * Integer; the factory holds no state, so one shared instance serves all requests.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideEltebexMessagesPageSizeFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return provideEltebexMessagesPageSize();
  }

  public static EltebexConfigurationModule_ProvideEltebexMessagesPageSizeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Primitive int with no null check, since a primitive cannot be null; each call reads the module
   * anew.
   */
  public static int provideEltebexMessagesPageSize() {
    return EltebexConfigurationModule.INSTANCE.provideEltebexMessagesPageSize();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideEltebexMessagesPageSizeFactory INSTANCE = new EltebexConfigurationModule_ProvideEltebexMessagesPageSizeFactory();
  }
}
