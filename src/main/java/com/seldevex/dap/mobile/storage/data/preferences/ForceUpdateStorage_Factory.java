/*
 * Dagger factory for ForceUpdateStorage: get() obtains a Context from the provider on each call
 * and builds a new storage with it through newInstance.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForceUpdateStorage_Factory implements Factory<ForceUpdateStorage> {
  private final Provider<Context> contextProvider;

  private ForceUpdateStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ForceUpdateStorage get() {
    return newInstance(contextProvider.get());
  }

  public static ForceUpdateStorage_Factory create(Provider<Context> contextProvider) {
    return new ForceUpdateStorage_Factory(contextProvider);
  }

  /**
   * Direct construction from a Context, independent of any provider.
   */
  public static ForceUpdateStorage newInstance(Context context) {
    return new ForceUpdateStorage(context);
  }
}
