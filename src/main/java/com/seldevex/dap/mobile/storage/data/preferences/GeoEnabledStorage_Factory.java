/*
 * Dagger factory that returns a newly built GeoEnabledStorage from each get() call, fetching the
 * Context from its provider every time.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeoEnabledStorage_Factory implements Factory<GeoEnabledStorage> {
  private final Provider<Context> contextProvider;

  private GeoEnabledStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoEnabledStorage get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only public way to obtain this factory, since the constructor is private.
   */
  public static GeoEnabledStorage_Factory create(Provider<Context> contextProvider) {
    return new GeoEnabledStorage_Factory(contextProvider);
  }

  public static GeoEnabledStorage newInstance(Context context) {
    return new GeoEnabledStorage(context);
  }
}
