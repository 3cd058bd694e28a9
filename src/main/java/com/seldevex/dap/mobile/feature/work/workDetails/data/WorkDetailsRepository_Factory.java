/*
 * Builds WorkDetailsRepository instances from a work controller, a CoroutineContext and a
 * MapNetworkEntity mapper. get() resolves all three providers and calls newInstance, so the
 * repository's network access, execution context and mapping of results are all chosen by the
 * bindings feeding these providers.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.work.IWorkController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class WorkDetailsRepository_Factory implements Factory<WorkDetailsRepository> {
  private final Provider<IWorkController> controllerProvider;

  /**
   * Which coroutine context the repository receives is decided by whatever binding backs this
   * provider.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * The mapper is resolved together with the other two dependencies, so all three must be bound in
   * the same graph.
   */
  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private WorkDetailsRepository_Factory(Provider<IWorkController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.controllerProvider = controllerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public WorkDetailsRepository get() {
    // Each call creates a new repository; the arguments are fetched in constructor order:
    // controller, context, mapper.
    return newInstance(controllerProvider.get(), coroutineContextProvider.get(), mapNetworkEntityProvider.get());
  }

  public static WorkDetailsRepository_Factory create(Provider<IWorkController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    // Stores only the providers, so nothing is resolved until get() is first called.
    return new WorkDetailsRepository_Factory(controllerProvider, coroutineContextProvider, mapNetworkEntityProvider);
  }

  public static WorkDetailsRepository newInstance(IWorkController controller,
      CoroutineContext coroutineContext, MapNetworkEntity mapNetworkEntity) {
    return new WorkDetailsRepository(controller, coroutineContext, mapNetworkEntity);
  }
}
