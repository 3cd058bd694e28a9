/*
 * Gives a Dagger graph the ConnectionManager that BaseNetworkModule builds from an Android
 * Context. get() resolves the Context and delegates to the static method, which calls the module
 * and null-checks the result.
 */
package com.seldevex.dap.mobile.network.di.base;

import android.content.Context;

import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BaseNetworkModule_ProvideConnectionManagerFactory implements Factory<ConnectionManager> {
  private final BaseNetworkModule module;

  private final Provider<Context> contextProvider;

  private BaseNetworkModule_ProvideConnectionManagerFactory(BaseNetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionManager get() {
    // The Context is fetched per call, so each get() runs the module method again.
    return provideConnectionManager(module, contextProvider.get());
  }

  public static BaseNetworkModule_ProvideConnectionManagerFactory create(BaseNetworkModule module,
      Provider<Context> contextProvider) {
    return new BaseNetworkModule_ProvideConnectionManagerFactory(module, contextProvider);
  }

  public static ConnectionManager provideConnectionManager(BaseNetworkModule instance,
      Context context) {
    // Dagger's check throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionManager(context));
  }
}
