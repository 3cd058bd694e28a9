/*
 * Serves a String from the EltebexConfigurationModule singleton to Dagger, refusing null, through
 * one shared stateless factory.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EltebexConfigurationModule_ProvideEltebexTokenFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEltebexToken();
  }

  public static EltebexConfigurationModule_ProvideEltebexTokenFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException on a null module result instead of
   * letting null reach the injected class.
   */
  public static String provideEltebexToken() {
    return Preconditions.checkNotNullFromProvides(EltebexConfigurationModule.INSTANCE.provideEltebexToken());
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideEltebexTokenFactory INSTANCE = new EltebexConfigurationModule_ProvideEltebexTokenFactory();
  }
}
