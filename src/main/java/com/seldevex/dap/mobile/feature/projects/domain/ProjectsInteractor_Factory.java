/*
 * Creates ProjectsInteractor objects for Dagger from nine dependencies: data, navigation, storage,
 * help, feature toggles, banners, links, vacancy executor settings and deeplinks. create() only
 * records the providers. get() resolves all nine in one fixed order and forwards them to
 * newInstance, which invokes the constructor. Every dependency appears in the fields, the
 * constructor, create(), get() and newInstance(), so adding or removing one means editing all five
 * places the same way.
 */
package com.seldevex.dap.mobile.feature.projects.domain;

import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor;
import com.seldevex.dap.mobile.feature.components.banners.IBannersInteractor;
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor;
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor;
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration;
import com.seldevex.dap.mobile.feature.projects.IProjectsRepository;
import com.seldevex.dap.mobile.feature.projects.IProjectsRouter;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectsInteractor_Factory implements Factory<ProjectsInteractor> {
  // First of nine provider fields. None is resolved until get(), so a dependency that cannot be
  // built fails only when an interactor is requested, not when the factory is created.
  private final Provider<IProjectsRepository> repositoryProvider;

  private final Provider<IProjectsRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IHelpInteractor> helpInteractorProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private final Provider<IBannersInteractor> bannerInteractorProvider;

  private final Provider<ILinkInteractor> linkInteractorProvider;

  private final Provider<IVacancyExecutorsConfiguration> vacancyExecutorsConfigurationProvider;

  private final Provider<IDeeplinkInteractor> deeplinkInteractorProvider;

  // The constructor is private; callers go through create(), which passes the providers in the
  // order they are declared here.
  private ProjectsInteractor_Factory(Provider<IProjectsRepository> repositoryProvider,
      Provider<IProjectsRouter> routerProvider, Provider<StorageManager> storageManagerProvider,
      Provider<IHelpInteractor> helpInteractorProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IBannersInteractor> bannerInteractorProvider,
      Provider<ILinkInteractor> linkInteractorProvider,
      Provider<IVacancyExecutorsConfiguration> vacancyExecutorsConfigurationProvider,
      Provider<IDeeplinkInteractor> deeplinkInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.helpInteractorProvider = helpInteractorProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.bannerInteractorProvider = bannerInteractorProvider;
    this.linkInteractorProvider = linkInteractorProvider;
    this.vacancyExecutorsConfigurationProvider = vacancyExecutorsConfigurationProvider;
    this.deeplinkInteractorProvider = deeplinkInteractorProvider;
  }

  @Override
  public ProjectsInteractor get() {
    // Each provider's get() is called once per interactor, left to right in constructor order. The
    // nine parameter types are all distinct, so a misplaced argument fails to compile instead of
    // wiring in the wrong dependency.
    return newInstance(repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get(), helpInteractorProvider.get(), featureToggleInteractorProvider.get(), bannerInteractorProvider.get(), linkInteractorProvider.get(), vacancyExecutorsConfigurationProvider.get(), deeplinkInteractorProvider.get());
  }

  // Static way to obtain the factory. It passes the providers straight to the constructor and does
  // not check them.
  public static ProjectsInteractor_Factory create(Provider<IProjectsRepository> repositoryProvider,
      Provider<IProjectsRouter> routerProvider, Provider<StorageManager> storageManagerProvider,
      Provider<IHelpInteractor> helpInteractorProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IBannersInteractor> bannerInteractorProvider,
      Provider<ILinkInteractor> linkInteractorProvider,
      Provider<IVacancyExecutorsConfiguration> vacancyExecutorsConfigurationProvider,
      Provider<IDeeplinkInteractor> deeplinkInteractorProvider) {
    return new ProjectsInteractor_Factory(repositoryProvider, routerProvider, storageManagerProvider, helpInteractorProvider, featureToggleInteractorProvider, bannerInteractorProvider, linkInteractorProvider, vacancyExecutorsConfigurationProvider, deeplinkInteractorProvider);
  }

  // Builds an interactor directly from dependencies that are already resolved, skipping providers
  // entirely. get() delegates here, so both paths construct the object the same way.
  public static ProjectsInteractor newInstance(IProjectsRepository repository,
      IProjectsRouter router, StorageManager storageManager, IHelpInteractor helpInteractor,
      IFeatureToggleInteractor featureToggleInteractor, IBannersInteractor bannerInteractor,
      ILinkInteractor linkInteractor,
      IVacancyExecutorsConfiguration vacancyExecutorsConfiguration,
      IDeeplinkInteractor deeplinkInteractor) {
    return new ProjectsInteractor(repository, router, storageManager, helpInteractor, featureToggleInteractor, bannerInteractor, linkInteractor, vacancyExecutorsConfiguration, deeplinkInteractor);
  }
}
