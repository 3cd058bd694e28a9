/*
 * Dagger factory that makes a new AdjustStorage on each get(), reading a Context from the provider
 * at that moment rather than at construction.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdjustStorage_Factory implements Factory<AdjustStorage> {
  private final Provider<Context> contextProvider;

  private AdjustStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdjustStorage get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static AdjustStorage_Factory create(Provider<Context> contextProvider) {
    return new AdjustStorage_Factory(contextProvider);
  }

  public static AdjustStorage newInstance(Context context) {
    return new AdjustStorage(context);
  }
}
