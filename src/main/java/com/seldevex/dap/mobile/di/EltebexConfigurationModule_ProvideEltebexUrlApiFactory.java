/*
 * Supplies a configuration String from the single EltebexConfigurationModule instance to the
 * Dagger graph. Both get() and the static provideEltebexUrlApi() read the module, and create()
 * hands out one shared factory.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EltebexConfigurationModule_ProvideEltebexUrlApiFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEltebexUrlApi();
  }

  public static EltebexConfigurationModule_ProvideEltebexUrlApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideEltebexUrlApi() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives null.
    return Preconditions.checkNotNullFromProvides(EltebexConfigurationModule.INSTANCE.provideEltebexUrlApi());
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideEltebexUrlApiFactory INSTANCE = new EltebexConfigurationModule_ProvideEltebexUrlApiFactory();
  }
}
