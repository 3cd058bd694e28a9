/*
 * Supplies a long field identifier from the EltebexConfigurationModule singleton to Dagger. One
 * shared factory is returned by create(), and get() boxes the static method's value.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideEltebexUserDateOfBirthFieldIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideEltebexUserDateOfBirthFieldId();
  }

  public static EltebexConfigurationModule_ProvideEltebexUserDateOfBirthFieldIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The value is not cached; each call asks the module again.
   */
  public static long provideEltebexUserDateOfBirthFieldId() {
    return EltebexConfigurationModule.INSTANCE.provideEltebexUserDateOfBirthFieldId();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating the factory until create() first touches it.
     */
    static final EltebexConfigurationModule_ProvideEltebexUserDateOfBirthFieldIdFactory INSTANCE = new EltebexConfigurationModule_ProvideEltebexUserDateOfBirthFieldIdFactory();
  }
}
