/*
 * Supplies MapNetworkEntity mappers, which need no dependencies. create() returns one shared
 * factory, and get() builds a new mapper each call.
 */
package com.seldevex.dap.mobile.domain.mapping;

import dagger.internal.Factory;

public final class MapNetworkEntity_Factory implements Factory<MapNetworkEntity> {
  @Override
  public MapNetworkEntity get() {
    return newInstance();
  }

  public static MapNetworkEntity_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapNetworkEntity newInstance() {
    return new MapNetworkEntity();
  }

  private static final class InstanceHolder {
    static final MapNetworkEntity_Factory INSTANCE = new MapNetworkEntity_Factory();
  }
}
