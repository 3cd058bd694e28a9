/*
 * Dagger factory for AnalyticsStorage: each get() call fetches a Context from the provider and
 * hands it to newInstance, producing a fresh object every time.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsStorage_Factory implements Factory<AnalyticsStorage> {
  private final Provider<Context> contextProvider;

  private AnalyticsStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsStorage get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsStorage_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsStorage_Factory(contextProvider);
  }

  /**
   * Usable without a provider when a Context is already at hand.
   */
  public static AnalyticsStorage newInstance(Context context) {
    return new AnalyticsStorage(context);
  }
}
