/*
 * Builds ZendeskStringProvider objects. get() fetches a Context from the held provider and passes
 * it to newInstance, which calls the constructor. Each get() therefore returns a new instance
 * built with whatever Context the provider yields on that call.
 */
package com.seldevex.dap.mobile.services.zendesk;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ZendeskStringProvider_Factory implements Factory<ZendeskStringProvider> {
  private final Provider<Context> contextProvider;

  private ZendeskStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ZendeskStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ZendeskStringProvider_Factory create(Provider<Context> contextProvider) {
    return new ZendeskStringProvider_Factory(contextProvider);
  }

  public static ZendeskStringProvider newInstance(Context context) {
    return new ZendeskStringProvider(context);
  }
}
