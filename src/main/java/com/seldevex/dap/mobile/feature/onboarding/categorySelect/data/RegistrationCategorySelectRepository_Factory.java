/*
 * Builds RegistrationCategorySelectRepository objects from four providers: a coroutine context, a
 * network-entity mapper, a categories controller and a storage manager. create() stores them in a
 * new factory. Each get() draws one value from every provider, and newInstance() passes the four
 * values to the repository constructor.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesController;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class RegistrationCategorySelectRepository_Factory implements Factory<RegistrationCategorySelectRepository> {
  private final Provider<CoroutineContext> contextProvider;

  private final Provider<MapNetworkEntity> mapProvider;

  private final Provider<ICategoriesController> controllerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private RegistrationCategorySelectRepository_Factory(
      Provider<CoroutineContext> contextProvider, Provider<MapNetworkEntity> mapProvider,
      Provider<ICategoriesController> controllerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.contextProvider = contextProvider;
    this.mapProvider = mapProvider;
    this.controllerProvider = controllerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public RegistrationCategorySelectRepository get() {
    // Arguments are evaluated left to right, so the context is fetched first and the storage
    // manager last. All four providers are consulted again on each call, and the factory keeps no
    // repository of its own.
    return newInstance(contextProvider.get(), mapProvider.get(), controllerProvider.get(), storageManagerProvider.get());
  }

  public static RegistrationCategorySelectRepository_Factory create(
      Provider<CoroutineContext> contextProvider, Provider<MapNetworkEntity> mapProvider,
      Provider<ICategoriesController> controllerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new RegistrationCategorySelectRepository_Factory(contextProvider, mapProvider, controllerProvider, storageManagerProvider);
  }

  /**
   * Parameter order must match the repository constructor: context, mapper, controller, storage
   * manager.
   */
  public static RegistrationCategorySelectRepository newInstance(CoroutineContext context,
      MapNetworkEntity map, ICategoriesController controller, StorageManager storageManager) {
    return new RegistrationCategorySelectRepository(context, map, controller, storageManager);
  }
}
