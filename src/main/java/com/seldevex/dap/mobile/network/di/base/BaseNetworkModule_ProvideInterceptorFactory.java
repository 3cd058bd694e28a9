/*
 * Builds the RetrofitInterceptor for a Dagger graph from three inputs: a header controller, an
 * Android Context and a ConnectionManager. create() captures the module and the three providers.
 * get() resolves all three and hands them to the static method, which asks BaseNetworkModule to
 * assemble the interceptor and rejects null.
 */
package com.seldevex.dap.mobile.network.di.base;

import android.content.Context;

import com.seldevex.dap.mobile.network.IRetrofitHeaderController;
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager;
import com.seldevex.dap.mobile.network.protocol.retrofit.RetrofitInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BaseNetworkModule_ProvideInterceptorFactory implements Factory<RetrofitInterceptor> {
  private final BaseNetworkModule module;

  private final Provider<IRetrofitHeaderController> retrofitHeaderControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private BaseNetworkModule_ProvideInterceptorFactory(BaseNetworkModule module,
      Provider<IRetrofitHeaderController> retrofitHeaderControllerProvider,
      Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.retrofitHeaderControllerProvider = retrofitHeaderControllerProvider;
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public RetrofitInterceptor get() {
    // Providers are resolved left to right on every call: header controller, then Context, then
    // ConnectionManager. If any one of them throws, the module is not reached. No interceptor is
    // cached here.
    return provideInterceptor(module, retrofitHeaderControllerProvider.get(), contextProvider.get(), connectionManagerProvider.get());
  }

  public static BaseNetworkModule_ProvideInterceptorFactory create(BaseNetworkModule module,
      Provider<IRetrofitHeaderController> retrofitHeaderControllerProvider,
      Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new BaseNetworkModule_ProvideInterceptorFactory(module, retrofitHeaderControllerProvider, contextProvider, connectionManagerProvider);
  }

  public static RetrofitInterceptor provideInterceptor(BaseNetworkModule instance,
      IRetrofitHeaderController retrofitHeaderController, Context context,
      ConnectionManager connectionManager) {
    // A null interceptor from the module makes Dagger's check throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor(retrofitHeaderController, context, connectionManager));
  }
}
