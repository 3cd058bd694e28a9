/*
 * Builds VacancyItemRepository objects for Dagger from four dependencies: a coroutine context, the
 * vacancy controller, the tasks controller and a MapNetworkEntity mapper. create stores their
 * providers, and get() resolves each one in turn. newInstance then passes them positionally to the
 * repository constructor, so a new repository is made on each get().
 */
package com.seldevex.dap.mobile.feature.vacancyItem.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.tasks.ITasksController;
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class VacancyItemRepository_Factory implements Factory<VacancyItemRepository> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * The two controller providers have similar names but hold different types, IVacancyController
   * and ITasksController. Keep each in the same position in every signature when editing.
   */
  private final Provider<IVacancyController> controllerProvider;

  private final Provider<ITasksController> controllerTaskProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private VacancyItemRepository_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<IVacancyController> controllerProvider,
      Provider<ITasksController> controllerTaskProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.controllerProvider = controllerProvider;
    this.controllerTaskProvider = controllerTaskProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public VacancyItemRepository get() {
    // Every provider's get() runs here on each call. The CoroutineContext and controllers
    // therefore come from whatever the providers return at that moment, not from when the factory
    // was created.
    return newInstance(coroutineContextProvider.get(), controllerProvider.get(), controllerTaskProvider.get(), mapNetworkEntityProvider.get());
  }

  public static VacancyItemRepository_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<IVacancyController> controllerProvider,
      Provider<ITasksController> controllerTaskProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    return new VacancyItemRepository_Factory(coroutineContextProvider, controllerProvider, controllerTaskProvider, mapNetworkEntityProvider);
  }

  public static VacancyItemRepository newInstance(CoroutineContext coroutineContext,
      IVacancyController controller, ITasksController controllerTask,
      MapNetworkEntity mapNetworkEntity) {
    return new VacancyItemRepository(coroutineContext, controller, controllerTask, mapNetworkEntity);
  }
}
