/*
 * Supplies a String from the EltebexConfigurationModule singleton as a Dagger binding; get() and
 * the static method both lead to the same null-checked module call.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EltebexConfigurationModule_ProvideEltebexChannelIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEltebexChannelId();
  }

  public static EltebexConfigurationModule_ProvideEltebexChannelIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so anything
   * injected with this String never receives null.
   */
  public static String provideEltebexChannelId() {
    return Preconditions.checkNotNullFromProvides(EltebexConfigurationModule.INSTANCE.provideEltebexChannelId());
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideEltebexChannelIdFactory INSTANCE = new EltebexConfigurationModule_ProvideEltebexChannelIdFactory();
  }
}
