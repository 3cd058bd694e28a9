/*
 * Supplies a long identifier from EltebexConfigurationModule to Dagger using one shared factory.
 * Each get() call boxes the value that the module singleton returns.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;

public final class EltebexConfigurationModule_ProvideEltebexUserIdFieldIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideEltebexUserIdFieldId();
  }

  public static EltebexConfigurationModule_ProvideEltebexUserIdFieldIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * No null check is needed because the return type is primitive.
   */
  public static long provideEltebexUserIdFieldId() {
    return EltebexConfigurationModule.INSTANCE.provideEltebexUserIdFieldId();
  }

  private static final class InstanceHolder {
    /**
     * Loaded only on first access, so the instance is built once by class initialization.
     */
    static final EltebexConfigurationModule_ProvideEltebexUserIdFieldIdFactory INSTANCE = new EltebexConfigurationModule_ProvideEltebexUserIdFieldIdFactory();
  }
}
