/*
 * Creates VacancyExecutorsInteractor objects for Dagger from eight providers: the repository, the
 * screen's string provider, storage, the router, a view mapper, the connection manager, the
 * vacancy-executors configuration and the feature-toggle interactor. The factory keeps only
 * providers. get resolves all eight in a fixed order and forwards them to newInstance, which calls
 * the interactor constructor with the same order. Because the constructor is private, create is
 * the way in for components that need this factory.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration;
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsRepository;
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsRouter;
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.provider.VacancyExecutorsStringProvider;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VacancyExecutorsInteractor_Factory implements Factory<VacancyExecutorsInteractor> {
  // The provider is typed to the IVacancyExecutorsRepository interface, so the component's
  // bindings decide which implementation arrives, not this class.
  private final Provider<IVacancyExecutorsRepository> repositoryProvider;

  private final Provider<VacancyExecutorsStringProvider> stringProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IVacancyExecutorsRouter> routerProvider;

  private final Provider<MapToView> mapToViewProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<IVacancyExecutorsConfiguration> vacancyExecutorsConfigurationProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private VacancyExecutorsInteractor_Factory(
      Provider<IVacancyExecutorsRepository> repositoryProvider,
      Provider<VacancyExecutorsStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IVacancyExecutorsRouter> routerProvider,
      Provider<MapToView> mapToViewProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<IVacancyExecutorsConfiguration> vacancyExecutorsConfigurationProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stringProvider = stringProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.routerProvider = routerProvider;
    this.mapToViewProvider = mapToViewProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.vacancyExecutorsConfigurationProvider = vacancyExecutorsConfigurationProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
  }

  @Override
  public VacancyExecutorsInteractor get() {
    // Every provider is asked once per get call. Unscoped bindings therefore give each new
    // interactor fresh dependencies, while scoped bindings hand back the same shared objects each
    // time.
    return newInstance(repositoryProvider.get(), stringProvider.get(), storageManagerProvider.get(), routerProvider.get(), mapToViewProvider.get(), connectionManagerProvider.get(), vacancyExecutorsConfigurationProvider.get(), featureToggleInteractorProvider.get());
  }

  // This is the public static entry point. The providers passed in are stored as given and are not
  // called until get runs.
  public static VacancyExecutorsInteractor_Factory create(
      Provider<IVacancyExecutorsRepository> repositoryProvider,
      Provider<VacancyExecutorsStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IVacancyExecutorsRouter> routerProvider, Provider<MapToView> mapToViewProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<IVacancyExecutorsConfiguration> vacancyExecutorsConfigurationProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    return new VacancyExecutorsInteractor_Factory(repositoryProvider, stringProvider, storageManagerProvider, routerProvider, mapToViewProvider, connectionManagerProvider, vacancyExecutorsConfigurationProvider, featureToggleInteractorProvider);
  }

  // Parameter order is repository, string provider, storage manager, router, view mapper,
  // connection manager, configuration, feature toggle. All eight types are distinct, so a
  // reordered call fails to compile instead of mixing dependencies.
  public static VacancyExecutorsInteractor newInstance(IVacancyExecutorsRepository repository,
      VacancyExecutorsStringProvider stringProvider, StorageManager storageManager,
      IVacancyExecutorsRouter router, MapToView mapToView, ConnectionManager connectionManager,
      IVacancyExecutorsConfiguration vacancyExecutorsConfiguration,
      IFeatureToggleInteractor featureToggleInteractor) {
    return new VacancyExecutorsInteractor(repository, stringProvider, storageManager, router, mapToView, connectionManager, vacancyExecutorsConfiguration, featureToggleInteractor);
  }
}
