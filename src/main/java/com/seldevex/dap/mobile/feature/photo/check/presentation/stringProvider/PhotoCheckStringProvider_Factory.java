/*
 * Dagger factory for PhotoCheckStringProvider, which needs no dependencies; create hands out one
 * shared factory, while each get() builds a new string provider.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.stringProvider;

import dagger.internal.Factory;

public final class PhotoCheckStringProvider_Factory implements Factory<PhotoCheckStringProvider> {
  @Override
  public PhotoCheckStringProvider get() {
    return newInstance();
  }

  public static PhotoCheckStringProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoCheckStringProvider newInstance() {
    return new PhotoCheckStringProvider();
  }

  /**
   * Java creates INSTANCE only when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    static final PhotoCheckStringProvider_Factory INSTANCE = new PhotoCheckStringProvider_Factory();
  }
}
