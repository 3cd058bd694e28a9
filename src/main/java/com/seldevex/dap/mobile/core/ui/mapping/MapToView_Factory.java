/*
 * Builds MapToView objects for Dagger injection: create() wraps a Context provider, and each get()
 * asks that provider for a Context and passes it to newInstance, which constructs a new MapToView
 * on every call.
 */
package com.seldevex.dap.mobile.core.ui.mapping;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapToView_Factory implements Factory<MapToView> {
  private final Provider<Context> contextProvider;

  private MapToView_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapToView get() {
    return newInstance(contextProvider.get());
  }

  public static MapToView_Factory create(Provider<Context> contextProvider) {
    return new MapToView_Factory(contextProvider);
  }

  public static MapToView newInstance(Context context) {
    return new MapToView(context);
  }
}
