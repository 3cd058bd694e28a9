/*
 * Builds TaskHoursAcceptRepository instances for Dagger. The factory holds one Provider per
 * constructor dependency, and each get() call asks every provider for a value and passes them, in
 * a fixed order, to newInstance, which calls the repository constructor. The factory can only be
 * built through create(), because its constructor is private.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity;
import com.seldevex.dap.mobile.network.controller.requests.IRequestsController;
import com.seldevex.dap.mobile.network.controller.work.IWorkController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskHoursAcceptRepository_Factory implements Factory<TaskHoursAcceptRepository> {
  // Source of the IWorkController that becomes the repository's first constructor argument.
  private final Provider<IWorkController> controllerProvider;

  private final Provider<IRequestsController> requestsControllerProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<MapToNetworkEntity> mapToNetworkEntityProvider;

  private TaskHoursAcceptRepository_Factory(Provider<IWorkController> controllerProvider,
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
  public TaskHoursAcceptRepository get() {
    // Providers are queried in constructor-argument order: work controller, requests controller,
    // coroutine context, then the two mappers. Whether each call yields a fresh or a shared object
    // depends on how that provider is bound, not on this factory, which caches nothing.
    return newInstance(controllerProvider.get(), requestsControllerProvider.get(), coroutineContextProvider.get(), mapNetworkEntityProvider.get(), mapToNetworkEntityProvider.get());
  }

  public static TaskHoursAcceptRepository_Factory create(
      Provider<IWorkController> controllerProvider,
      Provider<IRequestsController> requestsControllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider) {
    return new TaskHoursAcceptRepository_Factory(controllerProvider, requestsControllerProvider, coroutineContextProvider, mapNetworkEntityProvider, mapToNetworkEntityProvider);
  }

  // Static constructor call kept apart from get() so code that already holds plain instances,
  // rather than providers, can build the repository. Arguments pass straight through with no null
  // checks here.
  public static TaskHoursAcceptRepository newInstance(IWorkController controller,
      IRequestsController requestsController, CoroutineContext coroutineContext,
      MapNetworkEntity mapNetworkEntity, MapToNetworkEntity mapToNetworkEntity) {
    return new TaskHoursAcceptRepository(controller, requestsController, coroutineContext, mapNetworkEntity, mapToNetworkEntity);
  }
}
