/*
 * Constructs a RetrofitInterceptor from a header controller, a Context and a ConnectionManager.
 * get() resolves each from its provider and hands them to newInstance, which calls the
 * constructor. Because the controller is requested through the IRetrofitHeaderController
 * interface, the interceptor gets whichever implementation the graph binds for it.
 */
package com.seldevex.dap.mobile.network.protocol.retrofit;

import android.content.Context;

import com.seldevex.dap.mobile.network.IRetrofitHeaderController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RetrofitInterceptor_Factory implements Factory<RetrofitInterceptor> {
  /**
   * Typed by the interface, so the implementation received here is not necessarily
   * RetrofitHeaderController.
   */
  private final Provider<IRetrofitHeaderController> headersControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private RetrofitInterceptor_Factory(
      Provider<IRetrofitHeaderController> headersControllerProvider,
      Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.headersControllerProvider = headersControllerProvider;
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public RetrofitInterceptor get() {
    // Each call queries all three providers and builds a new interceptor.
    return newInstance(headersControllerProvider.get(), contextProvider.get(), connectionManagerProvider.get());
  }

  public static RetrofitInterceptor_Factory create(
      Provider<IRetrofitHeaderController> headersControllerProvider,
      Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new RetrofitInterceptor_Factory(headersControllerProvider, contextProvider, connectionManagerProvider);
  }

  public static RetrofitInterceptor newInstance(IRetrofitHeaderController headersController,
      Context context, ConnectionManager connectionManager) {
    return new RetrofitInterceptor(headersController, context, connectionManager);
  }
}
