/*
 * Builds a SelectCategoryInteractor from four dependencies: the select-category repository, its
 * router, the StorageManager and the shared ICategoriesInteractor. create wires the four providers
 * once. get asks each provider for a value in the constructor's parameter order and hands the
 * results to newInstance. newInstance builds the interactor directly from values a caller already
 * holds.
 */
package com.seldevex.dap.mobile.feature.selectCategory.domain;

import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor;
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryRepository;
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectCategoryInteractor_Factory implements Factory<SelectCategoryInteractor> {
  private final Provider<ISelectCategoryRepository> repositoryProvider;

  private final Provider<ISelectCategoryRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<ICategoriesInteractor> categoriesInteractorProvider;

  private SelectCategoryInteractor_Factory(Provider<ISelectCategoryRepository> repositoryProvider,
      Provider<ISelectCategoryRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<ICategoriesInteractor> categoriesInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
  }

  @Override
  public SelectCategoryInteractor get() {
    // Every call asks each provider again, so whether the four dependencies are shared across
    // interactors depends on how those providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get(), categoriesInteractorProvider.get());
  }

  public static SelectCategoryInteractor_Factory create(
      Provider<ISelectCategoryRepository> repositoryProvider,
      Provider<ISelectCategoryRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<ICategoriesInteractor> categoriesInteractorProvider) {
    return new SelectCategoryInteractor_Factory(repositoryProvider, routerProvider, storageManagerProvider, categoriesInteractorProvider);
  }

  /**
   * No null checks happen here; whatever the caller passes goes straight to the
   * SelectCategoryInteractor constructor in the same order.
   */
  public static SelectCategoryInteractor newInstance(ISelectCategoryRepository repository,
      ISelectCategoryRouter router, StorageManager storageManager,
      ICategoriesInteractor categoriesInteractor) {
    return new SelectCategoryInteractor(repository, router, storageManager, categoriesInteractor);
  }
}
