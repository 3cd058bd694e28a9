/*
 * Dagger factory that builds a new ClientSettingsStorage each time get() is called, using whatever
 * Context the stored provider returns at that call.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClientSettingsStorage_Factory implements Factory<ClientSettingsStorage> {
  private final Provider<Context> contextProvider;

  private ClientSettingsStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClientSettingsStorage get() {
    return newInstance(contextProvider.get());
  }

  public static ClientSettingsStorage_Factory create(Provider<Context> contextProvider) {
    return new ClientSettingsStorage_Factory(contextProvider);
  }

  /**
   * Lets code holding a Context create the storage without going through a provider.
   */
  public static ClientSettingsStorage newInstance(Context context) {
    return new ClientSettingsStorage(context);
  }
}
