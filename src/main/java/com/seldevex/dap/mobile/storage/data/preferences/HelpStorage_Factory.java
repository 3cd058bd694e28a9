/*
 * Dagger factory for HelpStorage; get() reads the Context provider and builds a fresh instance on
 * every call, with nothing kept between calls.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HelpStorage_Factory implements Factory<HelpStorage> {
  private final Provider<Context> contextProvider;

  private HelpStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HelpStorage get() {
    return newInstance(contextProvider.get());
  }

  public static HelpStorage_Factory create(Provider<Context> contextProvider) {
    return new HelpStorage_Factory(contextProvider);
  }

  /**
   * Builds a HelpStorage straight from a Context.
   */
  public static HelpStorage newInstance(Context context) {
    return new HelpStorage(context);
  }
}
