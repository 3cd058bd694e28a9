/*
 * Produces an IRetrofitHeaderController through BaseNetworkModule. get() resolves four
 * dependencies from their providers: the location repository, Context, CoroutineDispatcher and
 * ConnectionManager. The static helper then forwards them to the module's provide method and
 * null-checks the result. The module and the four providers are fixed when create() runs, and the
 * private constructor leaves create() as the only way to build this factory.
 */
package com.seldevex.dap.mobile.network.di.base;

import android.content.Context;

import com.seldevex.dap.mobile.core.location.ILocationRepository;
import com.seldevex.dap.mobile.network.IRetrofitHeaderController;
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseNetworkModule_ProvideRetrofitHeaders$network_productionGoogleReleaseFactory implements Factory<IRetrofitHeaderController> {
  private final BaseNetworkModule module;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the CoroutineDispatcher handed to the module; which dispatcher arrives depends on the
   * graph's binding.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private BaseNetworkModule_ProvideRetrofitHeaders$network_productionGoogleReleaseFactory(
      BaseNetworkModule module,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public IRetrofitHeaderController get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. Each
    // get() queries them again and calls the module method again, because nothing is cached in
    // this class.
    return provideRetrofitHeaders$network_productionGoogleRelease(module, locationRepositoryProvider.get(), contextProvider.get(), dispatcherProvider.get(), connectionManagerProvider.get());
  }

  public static BaseNetworkModule_ProvideRetrofitHeaders$network_productionGoogleReleaseFactory create(
      BaseNetworkModule module,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new BaseNetworkModule_ProvideRetrofitHeaders$network_productionGoogleReleaseFactory(module, locationRepositoryProvider, contextProvider, dispatcherProvider, connectionManagerProvider);
  }

  public static IRetrofitHeaderController provideRetrofitHeaders$network_productionGoogleRelease(
      BaseNetworkModule instance, ILocationRepository locationRepository, Context context,
      CoroutineDispatcher dispatcher, ConnectionManager connectionManager) {
    // Throws if the module's method returns null, so the binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitHeaders$network_productionGoogleRelease(locationRepository, context, dispatcher, connectionManager));
  }
}
