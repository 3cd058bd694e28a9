/*
 * Builds ProjectBrandsInteractor instances for Dagger from three providers: the brands repository,
 * the router and the storage manager. Each get() call resolves them in that order and passes them
 * to newInstance, which hands them straight to the interactor constructor.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.domain;

import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsRepository;
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProjectBrandsInteractor_Factory implements Factory<ProjectBrandsInteractor> {
  private final Provider<IProjectBrandsRepository> repositoryProvider;

  /**
   * This provider is resolved on every get() call, so each interactor receives whatever router the
   * binding yields at that moment.
   */
  private final Provider<IProjectBrandsRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private ProjectBrandsInteractor_Factory(Provider<IProjectBrandsRepository> repositoryProvider,
      Provider<IProjectBrandsRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public ProjectBrandsInteractor get() {
    return newInstance(repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get());
  }

  public static ProjectBrandsInteractor_Factory create(
      Provider<IProjectBrandsRepository> repositoryProvider,
      Provider<IProjectBrandsRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new ProjectBrandsInteractor_Factory(repositoryProvider, routerProvider, storageManagerProvider);
  }

  /**
   * Parameter order must match the interactor constructor: repository, router, then storage
   * manager; create and get() use the same order.
   */
  public static ProjectBrandsInteractor newInstance(IProjectBrandsRepository repository,
      IProjectBrandsRouter router, StorageManager storageManager) {
    return new ProjectBrandsInteractor(repository, router, storageManager);
  }
}
