/*
 * Builds OfferCardRepository objects for Dagger by holding one Provider per constructor dependency
 * and, on each get(), pulling a value from every provider and passing them to the repository
 * constructor. create() wraps six providers in a factory, while newInstance() takes values that
 * are already resolved and needs no providers. The six providers are final and set once, so every
 * repository one factory builds draws from the same provider set.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesController;
import com.seldevex.dap.mobile.network.controller.offers.IOffersController;
import com.seldevex.dap.mobile.network.controller.tasks.ITasksController;
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class OfferCardRepository_Factory implements Factory<OfferCardRepository> {
  // Supplies the coroutine context handed to the repository as its first constructor argument.
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<IOffersController> controllerProvider;

  private final Provider<ITasksController> controllerDetailsProvider;

  private final Provider<IVacancyController> controllerVacancyProvider;

  private final Provider<ICategoriesController> controllerCategoriesProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  // Private, so code outside this class obtains a factory through create(); each provider is
  // stored as given.
  private OfferCardRepository_Factory(Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IOffersController> controllerProvider,
      Provider<ITasksController> controllerDetailsProvider,
      Provider<IVacancyController> controllerVacancyProvider,
      Provider<ICategoriesController> controllerCategoriesProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.controllerProvider = controllerProvider;
    this.controllerDetailsProvider = controllerDetailsProvider;
    this.controllerVacancyProvider = controllerVacancyProvider;
    this.controllerCategoriesProvider = controllerCategoriesProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public OfferCardRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // context first and mapper last; a provider that throws stops the build before the repository
    // constructor runs.
    return newInstance(coroutinesContextProvider.get(), controllerProvider.get(), controllerDetailsProvider.get(), controllerVacancyProvider.get(), controllerCategoriesProvider.get(), mapNetworkEntityProvider.get());
  }

  public static OfferCardRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IOffersController> controllerProvider,
      Provider<ITasksController> controllerDetailsProvider,
      Provider<IVacancyController> controllerVacancyProvider,
      Provider<ICategoriesController> controllerCategoriesProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    return new OfferCardRepository_Factory(coroutinesContextProvider, controllerProvider, controllerDetailsProvider, controllerVacancyProvider, controllerCategoriesProvider, mapNetworkEntityProvider);
  }

  // Takes resolved values in the same six-argument order as the repository constructor and
  // forwards them unchanged, so the two orders must stay in step.
  public static OfferCardRepository newInstance(CoroutineContext coroutinesContext,
      IOffersController controller, ITasksController controllerDetails,
      IVacancyController controllerVacancy, ICategoriesController controllerCategories,
      MapNetworkEntity mapNetworkEntity) {
    return new OfferCardRepository(coroutinesContext, controller, controllerDetails, controllerVacancy, controllerCategories, mapNetworkEntity);
  }
}
