/*
 * Dagger factory for NewsStorage; each get() fetches a Context from the provider and returns a
 * fresh NewsStorage made by newInstance.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsStorage_Factory implements Factory<NewsStorage> {
  private final Provider<Context> contextProvider;

  private NewsStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsStorage get() {
    return newInstance(contextProvider.get());
  }

  public static NewsStorage_Factory create(Provider<Context> contextProvider) {
    return new NewsStorage_Factory(contextProvider);
  }

  /**
   * Builds the storage straight from a Context.
   */
  public static NewsStorage newInstance(Context context) {
    return new NewsStorage(context);
  }
}
