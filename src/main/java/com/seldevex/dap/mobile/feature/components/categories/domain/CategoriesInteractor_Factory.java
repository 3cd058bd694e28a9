/*
 * Builds CategoriesInteractor objects for Dagger from providers of a configuration, a storage
 * manager and a MapToView mapper. The providers are stored by create and resolved only when get is
 * called, which then builds one new interactor through newInstance.
 */
package com.seldevex.dap.mobile.feature.components.categories.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesConfiguration;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoriesInteractor_Factory implements Factory<CategoriesInteractor> {
  private final Provider<ICategoriesConfiguration> configurationProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<MapToView> mapToViewProvider;

  private CategoriesInteractor_Factory(Provider<ICategoriesConfiguration> configurationProvider,
      Provider<StorageManager> storageManagerProvider, Provider<MapToView> mapToViewProvider) {
    this.configurationProvider = configurationProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.mapToViewProvider = mapToViewProvider;
  }

  @Override
  public CategoriesInteractor get() {
    // The configuration, storage manager and mapper are resolved in that order, once for each get
    // call. Repeated calls may receive the same or different dependency objects, depending on the
    // bindings behind the providers.
    return newInstance(configurationProvider.get(), storageManagerProvider.get(), mapToViewProvider.get());
  }

  public static CategoriesInteractor_Factory create(
      Provider<ICategoriesConfiguration> configurationProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<MapToView> mapToViewProvider) {
    return new CategoriesInteractor_Factory(configurationProvider, storageManagerProvider, mapToViewProvider);
  }

  /**
   * This method calls the constructor directly, so it also serves callers that already hold all
   * three dependencies. Its argument order must match the CategoriesInteractor constructor.
   */
  public static CategoriesInteractor newInstance(ICategoriesConfiguration configuration,
      StorageManager storageManager, MapToView mapToView) {
    return new CategoriesInteractor(configuration, storageManager, mapToView);
  }
}
