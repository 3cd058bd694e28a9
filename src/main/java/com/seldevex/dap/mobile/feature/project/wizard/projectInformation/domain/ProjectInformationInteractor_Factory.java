/*
 * Builds ProjectInformationInteractor objects from four dependencies: the project-information
 * repository, its router, a feature-toggle interactor and a StorageManager. create keeps the four
 * providers, and each get() resolves all of them and forwards the results, in constructor order,
 * to newInstance. Nothing is cached, so every get() produces a new interactor and queries every
 * provider again.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain;

import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationRepository;
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationRouter;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProjectInformationInteractor_Factory implements Factory<ProjectInformationInteractor> {
  private final Provider<IProjectInformationRepository> repositoryProvider;

  /**
   * The router provider is resolved in get(), so the router is obtained when the interactor is
   * requested rather than when the factory is assembled.
   */
  private final Provider<IProjectInformationRouter> routerProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private ProjectInformationInteractor_Factory(
      Provider<IProjectInformationRepository> repositoryProvider,
      Provider<IProjectInformationRouter> routerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public ProjectInformationInteractor get() {
    // All four providers are queried before the constructor runs, in the order repository, router,
    // toggles, storage. If any of them throws, no interactor is created.
    return newInstance(repositoryProvider.get(), routerProvider.get(), featureToggleInteractorProvider.get(), storageManagerProvider.get());
  }

  public static ProjectInformationInteractor_Factory create(
      Provider<IProjectInformationRepository> repositoryProvider,
      Provider<IProjectInformationRouter> routerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new ProjectInformationInteractor_Factory(repositoryProvider, routerProvider, featureToggleInteractorProvider, storageManagerProvider);
  }

  /**
   * Being static, this can be used with already-resolved objects without building a factory or any
   * providers.
   */
  public static ProjectInformationInteractor newInstance(IProjectInformationRepository repository,
      IProjectInformationRouter router, IFeatureToggleInteractor featureToggleInteractor,
      StorageManager storageManager) {
    return new ProjectInformationInteractor(repository, router, featureToggleInteractor, storageManager);
  }
}
