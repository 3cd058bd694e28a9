/*
 * Feeds a long id from the module singleton into Dagger; get() boxes it, and the static method
 * returns the raw long.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideEltebexNearestActivityVacancyIdFieldIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideEltebexNearestActivityVacancyIdFieldId();
  }

  /**
   * Lazy singleton: the factory is constructed only when InstanceHolder first loads, and then only
   * once.
   */
  public static EltebexConfigurationModule_ProvideEltebexNearestActivityVacancyIdFieldIdFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing is cached, so a changed module result is seen on the next call.
   */
  public static long provideEltebexNearestActivityVacancyIdFieldId() {
    return EltebexConfigurationModule.INSTANCE.provideEltebexNearestActivityVacancyIdFieldId();
  }

  private static final class InstanceHolder {
    static final EltebexConfigurationModule_ProvideEltebexNearestActivityVacancyIdFieldIdFactory INSTANCE =new EltebexConfigurationModule_ProvideEltebexNearestActivityVacancyIdFieldIdFactory() ;
  }
}
