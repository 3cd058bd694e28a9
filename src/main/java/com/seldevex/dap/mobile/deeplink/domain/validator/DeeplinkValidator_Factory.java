/*
 * Supplies DeeplinkValidator objects, which need no dependencies; each get() calls newInstance, so
 * one get() call never returns the validator of another.
 */
package com.seldevex.dap.mobile.deeplink.domain.validator;

import dagger.internal.Factory;

public final class DeeplinkValidator_Factory implements Factory<DeeplinkValidator> {
  @Override
  public DeeplinkValidator get() {
    return newInstance();
  }

  public static DeeplinkValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkValidator newInstance() {
    return new DeeplinkValidator();
  }

  /**
   * The JVM creates INSTANCE once, on the first access from create(), so all callers of create()
   * share one factory.
   */
  public static final class InstanceHolder {
    static final DeeplinkValidator_Factory INSTANCE = new DeeplinkValidator_Factory();
  }
}
