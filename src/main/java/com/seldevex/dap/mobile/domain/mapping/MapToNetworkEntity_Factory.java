/*
 * Supplies MapToNetworkEntity mappers, which take no dependencies. create() always returns one
 * shared factory instance, while get() builds a new mapper each time.
 */
package com.seldevex.dap.mobile.domain.mapping;

import dagger.internal.Factory;

public final class MapToNetworkEntity_Factory implements Factory<MapToNetworkEntity> {
  @Override
  public MapToNetworkEntity get() {
    return newInstance();
  }

  public static MapToNetworkEntity_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapToNetworkEntity newInstance() {
    return new MapToNetworkEntity();
  }

  private static final class InstanceHolder {
    static final MapToNetworkEntity_Factory INSTANCE = new MapToNetworkEntity_Factory();
  }
}
