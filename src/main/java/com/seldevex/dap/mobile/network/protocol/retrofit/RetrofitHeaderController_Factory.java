/*
 * Constructs RetrofitHeaderController directly from four dependencies. get() fetches the location
 * repository, Context, CoroutineDispatcher and ConnectionManager from their providers and passes
 * them to newInstance, which calls the constructor. Unlike the module-based factory for
 * IRetrofitHeaderController, it involves no module and applies no null check to the result.
 */
package com.seldevex.dap.mobile.network.protocol.retrofit;

import android.content.Context;

import com.seldevex.dap.mobile.core.location.ILocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RetrofitHeaderController_Factory implements Factory<RetrofitHeaderController> {
  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * ConnectionManager comes from its own provider, so whether it is shared with other consumers
   * depends on how that provider is bound.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  private RetrofitHeaderController_Factory(
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public RetrofitHeaderController get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order,
    // and each get() produces a new controller.
    return newInstance(locationRepositoryProvider.get(), contextProvider.get(), dispatcherProvider.get(), connectionManagerProvider.get());
  }

  public static RetrofitHeaderController_Factory create(
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new RetrofitHeaderController_Factory(locationRepositoryProvider, contextProvider, dispatcherProvider, connectionManagerProvider);
  }

  /**
   * The parameter order must match the constructor's, since the values are passed through
   * positionally.
   */
  public static RetrofitHeaderController newInstance(ILocationRepository locationRepository,
      Context context, CoroutineDispatcher dispatcher, ConnectionManager connectionManager) {
    return new RetrofitHeaderController(locationRepository, context, dispatcher, connectionManager);
  }
}
