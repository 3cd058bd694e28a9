/*
 * Dagger factory for InfoMessageStorage: every get() call takes a Context from the provider and
 * passes it to newInstance, yielding a separate object each time.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InfoMessageStorage_Factory implements Factory<InfoMessageStorage> {
  private final Provider<Context> contextProvider;

  private InfoMessageStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InfoMessageStorage get() {
    return newInstance(contextProvider.get());
  }

  public static InfoMessageStorage_Factory create(Provider<Context> contextProvider) {
    return new InfoMessageStorage_Factory(contextProvider);
  }

  /**
   * Lets callers skip the provider when a Context is already available.
   */
  public static InfoMessageStorage newInstance(Context context) {
    return new InfoMessageStorage(context);
  }
}
