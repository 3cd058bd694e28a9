/*
 * Dagger factory that creates a new OverbookingStorage on each get() call, resolving its Context
 * provider at that point instead of storing a Context.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OverbookingStorage_Factory implements Factory<OverbookingStorage> {
  private final Provider<Context> contextProvider;

  private OverbookingStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OverbookingStorage get() {
    return newInstance(contextProvider.get());
  }

  public static OverbookingStorage_Factory create(Provider<Context> contextProvider) {
    return new OverbookingStorage_Factory(contextProvider);
  }

  /**
   * Direct construction path from a Context, usable without the factory.
   */
  public static OverbookingStorage newInstance(Context context) {
    return new OverbookingStorage(context);
  }
}
