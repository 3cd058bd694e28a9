/*
 * Dagger factory for ActivitiesSupportMessageStorage: get() pulls a Context from the provider each
 * time and passes it to newInstance, so every call builds a new storage object, as this factory
 * keeps no instance.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivitiesSupportMessageStorage_Factory implements Factory<ActivitiesSupportMessageStorage> {
  private final Provider<Context> contextProvider;

  private ActivitiesSupportMessageStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivitiesSupportMessageStorage get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static entry point used instead of the private constructor.
   */
  public static ActivitiesSupportMessageStorage_Factory create(Provider<Context> contextProvider) {
    return new ActivitiesSupportMessageStorage_Factory(contextProvider);
  }

  public static ActivitiesSupportMessageStorage newInstance(Context context) {
    return new ActivitiesSupportMessageStorage(context);
  }
}
