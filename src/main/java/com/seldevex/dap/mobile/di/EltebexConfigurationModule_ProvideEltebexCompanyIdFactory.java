/*
 * Wraps the module's String value in a Dagger factory; every path through get() or the static
 * method ends in one null-checked module call.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EltebexConfigurationModule_ProvideEltebexCompanyIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEltebexCompanyId();
  }

  /**
   * Returns the lone instance held in InstanceHolder, which the JVM creates on first access.
   */
  public static EltebexConfigurationModule_ProvideEltebexCompanyIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException when the module yields null, which keeps null out of the
   * dependency graph.
   */
  public static String provideEltebexCompanyId() {
    return Preconditions.checkNotNullFromProvides(EltebexConfigurationModule.INSTANCE.provideEltebexCompanyId());
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideEltebexCompanyIdFactory INSTANCE = new EltebexConfigurationModule_ProvideEltebexCompanyIdFactory();
  }
}
