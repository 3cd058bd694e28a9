/*
 * Builds SelectCategoryRepository objects from a coroutine context, a MapToNetworkEntity mapper
 * and an ICategoriesController. create stores one Dagger provider for each. Each get() reads all
 * three and passes them to newInstance, which calls the constructor. Every call produces a new
 * repository.
 */
package com.seldevex.dap.mobile.feature.selectCategory.data;

import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity;
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class SelectCategoryRepository_Factory implements Factory<SelectCategoryRepository> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<MapToNetworkEntity> mapToNetworkEntityProvider;

  private final Provider<ICategoriesController> controllerProvider;

  private SelectCategoryRepository_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider,
      Provider<ICategoriesController> controllerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.mapToNetworkEntityProvider = mapToNetworkEntityProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public SelectCategoryRepository get() {
    // The providers are read in the order the constructor expects: context, mapper, then
    // controller.
    return newInstance(coroutineContextProvider.get(), mapToNetworkEntityProvider.get(), controllerProvider.get());
  }

  public static SelectCategoryRepository_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider,
      Provider<ICategoriesController> controllerProvider) {
    return new SelectCategoryRepository_Factory(coroutineContextProvider, mapToNetworkEntityProvider, controllerProvider);
  }

  /**
   * Unlike RequestWorkerRepository, the controller comes last here, after the coroutine context
   * and the mapper; a change to either constructor's signature needs the matching newInstance
   * changed.
   */
  public static SelectCategoryRepository newInstance(CoroutineContext coroutineContext,
      MapToNetworkEntity mapToNetworkEntity, ICategoriesController controller) {
    return new SelectCategoryRepository(coroutineContext, mapToNetworkEntity, controller);
  }
}
