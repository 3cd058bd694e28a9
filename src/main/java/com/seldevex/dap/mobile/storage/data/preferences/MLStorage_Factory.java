/*
 * Dagger factory that builds a new MLStorage on every get() call from the Context returned by its
 * provider at that time.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MLStorage_Factory implements Factory<MLStorage> {
  private final Provider<Context> contextProvider;

  private MLStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MLStorage get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Public way to build the factory, as the constructor is private.
   */
  public static MLStorage_Factory create(Provider<Context> contextProvider) {
    return new MLStorage_Factory(contextProvider);
  }

  public static MLStorage newInstance(Context context) {
    return new MLStorage(context);
  }
}
