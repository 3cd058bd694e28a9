/*
 * Supplies a long configuration value from EltebexConfigurationModule to Dagger through a single
 * stateless factory. Its get() wraps the static provider method, which reads the module singleton
 * on each call.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideEltebexUserAddressFieldIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    // The primitive long from the static method is autoboxed to Long to satisfy Factory<Long>.
    return provideEltebexUserAddressFieldId();
  }

  public static EltebexConfigurationModule_ProvideEltebexUserAddressFieldIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Unlike the String factories, there is no null check, because a primitive long cannot be null.
   */
  public static long provideEltebexUserAddressFieldId() {
    return EltebexConfigurationModule.INSTANCE.provideEltebexUserAddressFieldId();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideEltebexUserAddressFieldIdFactory INSTANCE = new EltebexConfigurationModule_ProvideEltebexUserAddressFieldIdFactory();
  }
}
