/*
 * Builds RequestWorkerRepository objects for Dagger from five dependencies: a work controller, a
 * requests controller, a coroutine context and two mappers. create stores one Provider for each
 * dependency. Each get() call then reads a value from every provider and passes them to
 * newInstance, which calls the repository constructor. newInstance can also be called directly
 * with ready-made dependencies, without any providers.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity;
import com.seldevex.dap.mobile.network.controller.requests.IRequestsController;
import com.seldevex.dap.mobile.network.controller.work.IWorkController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class RequestWorkerRepository_Factory implements Factory<RequestWorkerRepository> {
  private final Provider<IWorkController> controllerProvider;

  private final Provider<IRequestsController> requestsControllerProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<MapToNetworkEntity> mapToNetworkEntityProvider;

  /**
   * Private, so callers obtain instances only through create; the providers are kept as given and
   * are not read until get() runs.
   */
  private RequestWorkerRepository_Factory(Provider<IWorkController> controllerProvider,
      Provider<IRequestsController> requestsControllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider) {
    this.controllerProvider = controllerProvider;
    this.requestsControllerProvider = requestsControllerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    this.mapToNetworkEntityProvider = mapToNetworkEntityProvider;
  }

  @Override
  public RequestWorkerRepository get() {
    // Every call builds a new repository. Whether the controllers, context and mappers are shared
    // between calls depends on how each provider is scoped, not on this class.
    return newInstance(controllerProvider.get(), requestsControllerProvider.get(), coroutineContextProvider.get(), mapNetworkEntityProvider.get(), mapToNetworkEntityProvider.get());
  }

  public static RequestWorkerRepository_Factory create(
      Provider<IWorkController> controllerProvider,
      Provider<IRequestsController> requestsControllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider) {
    return new RequestWorkerRepository_Factory(controllerProvider, requestsControllerProvider, coroutineContextProvider, mapNetworkEntityProvider, mapToNetworkEntityProvider);
  }

  /**
   * The parameters follow the RequestWorkerRepository constructor order: work controller, requests
   * controller, coroutine context, MapNetworkEntity, then MapToNetworkEntity.
   */
  public static RequestWorkerRepository newInstance(IWorkController controller,
      IRequestsController requestsController, CoroutineContext coroutineContext,
      MapNetworkEntity mapNetworkEntity, MapToNetworkEntity mapToNetworkEntity) {
    return new RequestWorkerRepository(controller, requestsController, coroutineContext, mapNetworkEntity, mapToNetworkEntity);
  }
}
