/*
 * Builds RequestWorkerStringProvider objects from an Android Context. get() reads the context
 * provider on each call and passes the value to newInstance, which calls the constructor.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.stringProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestWorkerStringProvider_Factory implements Factory<RequestWorkerStringProvider> {
  private final Provider<Context> contextProvider;

  private RequestWorkerStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestWorkerStringProvider get() {
    // A new string provider is made on each call; the Context is whatever instance the injected
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static RequestWorkerStringProvider_Factory create(Provider<Context> contextProvider) {
    return new RequestWorkerStringProvider_Factory(contextProvider);
  }

  public static RequestWorkerStringProvider newInstance(Context context) {
    return new RequestWorkerStringProvider(context);
  }
}
