/*
 * Creates MainStringProvider objects for Dagger from a held Context provider: create wraps the
 * provider, and get or newInstance build the object.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class MainStringProvider_Factory implements Factory<MainStringProvider> {
  private final Provider<Context> contextProvider;

  private MainStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MainStringProvider get() {
    // The Context is fetched on every call, not when the factory is built, so each get returns a
    // new MainStringProvider.
    return newInstance(contextProvider.get());
  }

  public static MainStringProvider_Factory create(Provider<Context> contextProvider) {
    return new MainStringProvider_Factory(contextProvider);
  }

  public static MainStringProvider newInstance(Context context) {
    return new MainStringProvider(context);
  }
}
