/*
 * Creates ProjectInformationRepository objects from a project network controller, a coroutine
 * context and a network-entity mapper. create captures the three providers, and each get()
 * resolves all of them and forwards them through newInstance to the repository constructor.
 * newInstance can also be called directly with ready objects, which bypasses the providers
 * entirely.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.project.IProjectController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ProjectInformationRepository_Factory implements Factory<ProjectInformationRepository> {
  private final Provider<IProjectController> controllerProvider;

  /**
   * The coroutine context is injected rather than fixed, so whatever binding supplies this
   * provider decides which context the repository receives.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private ProjectInformationRepository_Factory(Provider<IProjectController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.controllerProvider = controllerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public ProjectInformationRepository get() {
    // Arguments must follow the constructor order of controller, context, then mapper. That order
    // also fixes the sequence in which the providers are queried.
    return newInstance(controllerProvider.get(), coroutineContextProvider.get(), mapNetworkEntityProvider.get());
  }

  public static ProjectInformationRepository_Factory create(
      Provider<IProjectController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    return new ProjectInformationRepository_Factory(controllerProvider, coroutineContextProvider, mapNetworkEntityProvider);
  }

  public static ProjectInformationRepository newInstance(IProjectController controller,
      CoroutineContext coroutineContext, MapNetworkEntity mapNetworkEntity) {
    return new ProjectInformationRepository(controller, coroutineContext, mapNetworkEntity);
  }
}
