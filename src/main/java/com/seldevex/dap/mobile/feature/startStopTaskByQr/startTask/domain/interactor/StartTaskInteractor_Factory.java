/*
 * Builds StartTaskInteractor from eight dependencies: the work controller, storage manager,
 * coroutine context, the two network-entity mappers, the start-task router, the start/stop string
 * provider and the analytics tracker. create captures one provider per dependency, and get
 * resolves all eight on every call and hands them to newInstance, which invokes the constructor.
 * Adding or removing a constructor parameter means changing the field list, the private
 * constructor, create, get and newInstance together so that they stay in step.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.domain.interactor;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity;
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.IStartTaskRouter;
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.provider.StartStopStringProvider;
import com.seldevex.dap.mobile.network.controller.work.IWorkController;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class StartTaskInteractor_Factory implements Factory<StartTaskInteractor> {
  private final Provider<IWorkController> workControllerProvider;

  private final Provider<StorageManager> storageProvider;

  /**
   * The coroutine context is injected, so the context the interactor receives is whatever the
   * graph's CoroutineContext binding supplies.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<MapToNetworkEntity> mapToNetworkEntityProvider;

  /**
   * Resolving this provider may itself build the router, so creating the interactor can cascade
   * into get calls on other factories.
   */
  private final Provider<IStartTaskRouter> routerProvider;

  private final Provider<StartStopStringProvider> stringProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private StartTaskInteractor_Factory(Provider<IWorkController> workControllerProvider,
      Provider<StorageManager> storageProvider, Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider,
      Provider<IStartTaskRouter> routerProvider,
      Provider<StartStopStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.workControllerProvider = workControllerProvider;
    this.storageProvider = storageProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    this.mapToNetworkEntityProvider = mapToNetworkEntityProvider;
    this.routerProvider = routerProvider;
    this.stringProvider = stringProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartTaskInteractor get() {
    // Nothing is cached here: every call queries all eight providers and constructs a new
    // StartTaskInteractor, so any reuse has to come from scoping applied around this factory.
    return newInstance(workControllerProvider.get(), storageProvider.get(),
        coroutineContextProvider.get(), mapNetworkEntityProvider.get(),
        mapToNetworkEntityProvider.get(), routerProvider.get(), stringProvider.get(),
        analyticsProvider.get());
  }

  public static StartTaskInteractor_Factory create(
      Provider<IWorkController> workControllerProvider, Provider<StorageManager> storageProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider,
      Provider<IStartTaskRouter> routerProvider, Provider<StartStopStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new StartTaskInteractor_Factory(workControllerProvider, storageProvider,
        coroutineContextProvider, mapNetworkEntityProvider, mapToNetworkEntityProvider,
        routerProvider, stringProvider, analyticsProvider);
  }

  /**
   * Takes ready objects instead of providers, so an interactor can be built directly without going
   * through a Dagger graph.
   */
  public static StartTaskInteractor newInstance(IWorkController workController, StorageManager storage,
      CoroutineContext coroutineContext, MapNetworkEntity mapNetworkEntity,
      MapToNetworkEntity mapToNetworkEntity, IStartTaskRouter router,
      StartStopStringProvider stringProvider, IAnalyticsTrackerInteractor analytics) {
    return new StartTaskInteractor(workController, storage, coroutineContext, mapNetworkEntity,
        mapToNetworkEntity, router, stringProvider, analytics);
  }
}
