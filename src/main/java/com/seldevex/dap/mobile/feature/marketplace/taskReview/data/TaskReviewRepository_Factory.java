/*
 * Builds TaskReviewRepository objects for Dagger from four providers: a coroutine context, a
 * vacancy controller, a profile controller and a MapNetworkEntity. create() captures the
 * providers. get() resolves each one in declaration order and passes the values to newInstance(),
 * which calls the repository constructor. Because get() calls the constructor each time, two calls
 * give two distinct repository objects.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.profile.IProfileController;
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class TaskReviewRepository_Factory implements Factory<TaskReviewRepository> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<IVacancyController> controllerProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private TaskReviewRepository_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<IVacancyController> controllerProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.controllerProvider = controllerProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public TaskReviewRepository get() {
    // All four providers are queried on every call, so a provider that builds new objects gives
    // each repository its own instances. The argument order matches the constructor, with the
    // vacancy controller before the profile controller.
    return newInstance(coroutineContextProvider.get(), controllerProvider.get(), profileControllerProvider.get(), mapNetworkEntityProvider.get());
  }

  public static TaskReviewRepository_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<IVacancyController> controllerProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    return new TaskReviewRepository_Factory(coroutineContextProvider, controllerProvider, profileControllerProvider, mapNetworkEntityProvider);
  }

  /**
   * Takes already resolved values. No null check is made here, so a null argument goes straight to
   * the constructor.
   */
  public static TaskReviewRepository newInstance(CoroutineContext coroutineContext,
      IVacancyController controller, IProfileController profileController,
      MapNetworkEntity mapNetworkEntity) {
    return new TaskReviewRepository(coroutineContext, controller, profileController, mapNetworkEntity);
  }
}
