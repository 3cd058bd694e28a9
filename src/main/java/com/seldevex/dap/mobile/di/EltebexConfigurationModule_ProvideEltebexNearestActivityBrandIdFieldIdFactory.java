/*
 * Gives Dagger a long id from the module singleton, through a stateless factory whose single
 * instance is built lazily in InstanceHolder.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideEltebexNearestActivityBrandIdFieldIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideEltebexNearestActivityBrandIdFieldId();
  }

  /**
   * Every caller gets the same instance, because the JVM initialises the holder class only once.
   */
  public static EltebexConfigurationModule_ProvideEltebexNearestActivityBrandIdFieldIdFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The value comes straight from the module on each call; get() boxes this long to Long.
   */
  public static long provideEltebexNearestActivityBrandIdFieldId() {
    return EltebexConfigurationModule.INSTANCE.provideEltebexNearestActivityBrandIdFieldId();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideEltebexNearestActivityBrandIdFieldIdFactory INSTANCE =new EltebexConfigurationModule_ProvideEltebexNearestActivityBrandIdFieldIdFactory() ;
  }
}
