/*
 * Dagger factory for ClientSettings; each get() fetches a Context from the provider and returns a
 * new ClientSettings built from it, as no instance is kept.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClientSettings_Factory implements Factory<ClientSettings> {
  private final Provider<Context> contextProvider;

  private ClientSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClientSettings get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Public creation path, as the constructor is private.
   */
  public static ClientSettings_Factory create(Provider<Context> contextProvider) {
    return new ClientSettings_Factory(contextProvider);
  }

  public static ClientSettings newInstance(Context context) {
    return new ClientSettings(context);
  }
}
