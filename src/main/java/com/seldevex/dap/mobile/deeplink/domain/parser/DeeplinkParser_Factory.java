/*
 * Supplies DeeplinkParser objects, which need no dependencies; every get() builds a new parser
 * through newInstance.
 */
package com.seldevex.dap.mobile.deeplink.domain.parser;

import dagger.internal.Factory;

public final class DeeplinkParser_Factory implements Factory<DeeplinkParser> {
  @Override
  public DeeplinkParser get() {
    return newInstance();
  }

  public static DeeplinkParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkParser newInstance() {
    return new DeeplinkParser();
  }

  /**
   * Holds the one shared factory, created by class initialization the first time create() reads
   * it.
   */
  public static final class InstanceHolder {
    static final DeeplinkParser_Factory INSTANCE = new DeeplinkParser_Factory();
  }
}
