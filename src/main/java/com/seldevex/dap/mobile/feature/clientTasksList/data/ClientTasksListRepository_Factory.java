/*
 * Supplies ClientTasksListRepository instances to the Dagger graph from four providers: a
 * coroutine context, a network-entity mapper, a tasks controller and a project controller. create
 * only stores them. Each get resolves all four in that order, and newInstance hands them to the
 * constructor, building a new repository per call.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.project.IProjectController;
import com.seldevex.dap.mobile.network.controller.tasks.ITasksController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientTasksListRepository_Factory implements Factory<ClientTasksListRepository> {
  // Unlike MessagesRepository_Factory, the coroutine context comes first here and the controllers
  // last, matching this repository's own constructor order.
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<ITasksController> controllerProvider;

  private final Provider<IProjectController> projectsControllerProvider;

  private ClientTasksListRepository_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<ITasksController> controllerProvider,
      Provider<IProjectController> projectsControllerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    this.controllerProvider = controllerProvider;
    this.projectsControllerProvider = projectsControllerProvider;
  }

  @Override
  public ClientTasksListRepository get() {
    // Two controllers are resolved, one typed for tasks and one for projects, and both are passed
    // on; neither is cached by this factory.
    return newInstance(coroutineContextProvider.get(), mapNetworkEntityProvider.get(), controllerProvider.get(), projectsControllerProvider.get());
  }

  public static ClientTasksListRepository_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<ITasksController> controllerProvider,
      Provider<IProjectController> projectsControllerProvider) {
    return new ClientTasksListRepository_Factory(coroutineContextProvider, mapNetworkEntityProvider, controllerProvider, projectsControllerProvider);
  }

  // Accepts resolved dependencies directly; parameter order must track the
  // ClientTasksListRepository constructor.
  public static ClientTasksListRepository newInstance(CoroutineContext coroutineContext,
      MapNetworkEntity mapNetworkEntity, ITasksController controller,
      IProjectController projectsController) {
    return new ClientTasksListRepository(coroutineContext, mapNetworkEntity, controller, projectsController);
  }
}
