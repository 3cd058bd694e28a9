/*
 * Dagger factory producing a new IconsStorage per get() call from the Context its provider
 * supplies at that moment.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IconsStorage_Factory implements Factory<IconsStorage> {
  private final Provider<Context> contextProvider;

  private IconsStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IconsStorage get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Public entry point standing in for the private constructor.
   */
  public static IconsStorage_Factory create(Provider<Context> contextProvider) {
    return new IconsStorage_Factory(contextProvider);
  }

  public static IconsStorage newInstance(Context context) {
    return new IconsStorage(context);
  }
}
