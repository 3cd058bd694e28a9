/*
 * Supplies a ClientTaskListStringProvider built from an Android Context: get fetches the context
 * from the stored provider on each call and hands it to newInstance, so each call yields a new
 * string provider.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.stringProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClientTaskListStringProvider_Factory implements Factory<ClientTaskListStringProvider> {
  private final Provider<Context> contextProvider;

  private ClientTaskListStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClientTaskListStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ClientTaskListStringProvider_Factory create(Provider<Context> contextProvider) {
    return new ClientTaskListStringProvider_Factory(contextProvider);
  }

  /**
   * Usable directly when a Context is already at hand.
   */
  public static ClientTaskListStringProvider newInstance(Context context) {
    return new ClientTaskListStringProvider(context);
  }
}
