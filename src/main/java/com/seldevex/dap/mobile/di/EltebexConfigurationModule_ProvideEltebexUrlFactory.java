/*
 * Exposes the module's provideEltebexUrl String to Dagger through one shared, stateless factory.
 * Both get() and the static method go straight to the module singleton.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EltebexConfigurationModule_ProvideEltebexUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEltebexUrl();
  }

  public static EltebexConfigurationModule_ProvideEltebexUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideEltebexUrl() {
    // A null result from the module is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(EltebexConfigurationModule.INSTANCE.provideEltebexUrl());
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization creates this instance once, on the first call to create().
     */
    static final EltebexConfigurationModule_ProvideEltebexUrlFactory INSTANCE = new EltebexConfigurationModule_ProvideEltebexUrlFactory();
  }
}
