/*
 * Serves a String read from the module singleton to Dagger, guarded against null, through a single
 * shared stateless factory obtained from create().
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EltebexConfigurationModule_ProvideEltebexClientChannelIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEltebexClientChannelId();
  }

  /**
   * The holder idiom delays building the instance until the first create() call and builds it only
   * once.
   */
  public static EltebexConfigurationModule_ProvideEltebexClientChannelIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null result from the module is turned into a NullPointerException here rather than being
   * passed on to the injected class.
   */
  public static String provideEltebexClientChannelId() {
    return Preconditions.checkNotNullFromProvides(EltebexConfigurationModule.INSTANCE.provideEltebexClientChannelId());
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideEltebexClientChannelIdFactory INSTANCE = new EltebexConfigurationModule_ProvideEltebexClientChannelIdFactory();
  }
}
