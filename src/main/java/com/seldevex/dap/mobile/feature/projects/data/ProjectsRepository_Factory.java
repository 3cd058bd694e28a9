/*
 * Assembles ProjectsRepository instances for Dagger from four dependencies: a coroutine context, a
 * project network controller and two mappers. create() captures the providers, and they are
 * resolved only inside get(). get() hands the four values to newInstance in constructor order.
 * newInstance can also be called on its own to build a repository from values that are already
 * resolved, without any providers.
 */
package com.seldevex.dap.mobile.feature.projects.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity;
import com.seldevex.dap.mobile.network.controller.project.IProjectController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectsRepository_Factory implements Factory<ProjectsRepository> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<IProjectController> controllerProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<MapToNetworkEntity> mapToNetworkEntityProvider;

  // The constructor is private, so instances come only from create(). Each field keeps its
  // provider to be resolved later.
  private ProjectsRepository_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<IProjectController> controllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.controllerProvider = controllerProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    this.mapToNetworkEntityProvider = mapToNetworkEntityProvider;
  }

  @Override
  public ProjectsRepository get() {
    // Each call makes four provider lookups. If a provider creates fresh objects, every repository
    // gets its own controller or mapper from it.
    return newInstance(coroutineContextProvider.get(), controllerProvider.get(), mapNetworkEntityProvider.get(), mapToNetworkEntityProvider.get());
  }

  public static ProjectsRepository_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<IProjectController> controllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider) {
    return new ProjectsRepository_Factory(coroutineContextProvider, controllerProvider, mapNetworkEntityProvider, mapToNetworkEntityProvider);
  }

  public static ProjectsRepository newInstance(CoroutineContext coroutineContext,
      IProjectController controller, MapNetworkEntity mapNetworkEntity,
      MapToNetworkEntity mapToNetworkEntity) {
    return new ProjectsRepository(coroutineContext, controller, mapNetworkEntity, mapToNetworkEntity);
  }
}
