/*
 * Creates a ConnectionManager from a Context fetched from its provider each time get() runs.
 * newInstance wraps the constructor so it can also be called with a Context directly.
 */
package com.seldevex.dap.mobile.network.protocol.retrofit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  private final Provider<Context> contextProvider;

  private ConnectionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionManager get() {
    return newInstance(contextProvider.get());
  }

  public static ConnectionManager_Factory create(Provider<Context> contextProvider) {
    return new ConnectionManager_Factory(contextProvider);
  }

  public static ConnectionManager newInstance(Context context) {
    // A new ConnectionManager is returned per call, and no instance is kept here.
    return new ConnectionManager(context);
  }
}
