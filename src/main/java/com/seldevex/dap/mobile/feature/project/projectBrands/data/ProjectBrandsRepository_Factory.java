/*
 * Produces ProjectBrandsRepository instances for Dagger from three providers: the project network
 * controller, a coroutine context and a network entity mapper. create stores the providers; get()
 * resolves all three in that fixed order and forwards them to newInstance, which passes them
 * unchanged to the repository constructor.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.project.IProjectController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ProjectBrandsRepository_Factory implements Factory<ProjectBrandsRepository> {
  private final Provider<IProjectController> controllerProvider;

  /**
   * The coroutine context comes from its own provider, so the context the repository is given is
   * decided by that binding, not by this class.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private ProjectBrandsRepository_Factory(Provider<IProjectController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.controllerProvider = controllerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public ProjectBrandsRepository get() {
    return newInstance(controllerProvider.get(), coroutineContextProvider.get(), mapNetworkEntityProvider.get());
  }

  public static ProjectBrandsRepository_Factory create(
      Provider<IProjectController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    return new ProjectBrandsRepository_Factory(controllerProvider, coroutineContextProvider, mapNetworkEntityProvider);
  }

  /**
   * Argument order must match the repository constructor: controller, coroutine context, then
   * mapper.
   */
  public static ProjectBrandsRepository newInstance(IProjectController controller,
      CoroutineContext coroutineContext, MapNetworkEntity mapNetworkEntity) {
    return new ProjectBrandsRepository(controller, coroutineContext, mapNetworkEntity);
  }
}
