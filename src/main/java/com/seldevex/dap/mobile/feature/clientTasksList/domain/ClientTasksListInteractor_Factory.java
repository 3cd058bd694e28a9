/*
 * Builds a ClientTasksListInteractor for Dagger from seven providers, one for each constructor
 * argument. create stores the providers, and get asks each one for a value and passes the results,
 * in the same order, to newInstance, which calls the constructor. The factory keeps no instance of
 * its own, so every get returns a new interactor. Whether the repository, router and the other
 * arguments are shared between interactors depends only on the providers handed to create.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListRepository;
import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListRouter;
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration;
import com.seldevex.dap.mobile.feature.timeSync.ITimeSyncRepository;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClientTasksListInteractor_Factory implements Factory<ClientTasksListInteractor> {
  private final Provider<IClientTasksListRepository> repositoryProvider;

  private final Provider<IClientTasksListRouter> routerProvider;

  private final Provider<ITimeSyncRepository> timeSyncRepositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private final Provider<IVacancyExecutorsConfiguration> vacancyExecutorsConfigurationProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are only stored here and
   * are not called until get.
   */
  private ClientTasksListInteractor_Factory(Provider<IClientTasksListRepository> repositoryProvider,
      Provider<IClientTasksListRouter> routerProvider,
      Provider<ITimeSyncRepository> timeSyncRepositoryProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IVacancyExecutorsConfiguration> vacancyExecutorsConfigurationProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.timeSyncRepositoryProvider = timeSyncRepositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.vacancyExecutorsConfigurationProvider = vacancyExecutorsConfigurationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried from repository to
   * analytics; if one of them throws, the later ones are not asked and no interactor is built.
   */
  @Override
  public ClientTasksListInteractor get() {
    return newInstance(repositoryProvider.get(), routerProvider.get(), timeSyncRepositoryProvider.get(), storageManagerProvider.get(), featureToggleInteractorProvider.get(), vacancyExecutorsConfigurationProvider.get(), analyticsProvider.get());
  }

  /**
   * Takes the providers in the same order as the interactor constructor; the seven types all
   * differ, so a swapped argument fails to compile instead of wiring the wrong dependency.
   */
  public static ClientTasksListInteractor_Factory create(
      Provider<IClientTasksListRepository> repositoryProvider,
      Provider<IClientTasksListRouter> routerProvider,
      Provider<ITimeSyncRepository> timeSyncRepositoryProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IVacancyExecutorsConfiguration> vacancyExecutorsConfigurationProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new ClientTasksListInteractor_Factory(repositoryProvider, routerProvider, timeSyncRepositoryProvider, storageManagerProvider, featureToggleInteractorProvider, vacancyExecutorsConfigurationProvider, analyticsProvider);
  }

  /**
   * Lets a caller that already holds the seven dependencies build the interactor without
   * providers; get routes through it, so both paths share one constructor call.
   */
  public static ClientTasksListInteractor newInstance(IClientTasksListRepository repository,
      IClientTasksListRouter router, ITimeSyncRepository timeSyncRepository,
      StorageManager storageManager, IFeatureToggleInteractor featureToggleInteractor,
      IVacancyExecutorsConfiguration vacancyExecutorsConfiguration,
      IAnalyticsTrackerInteractor analytics) {
    return new ClientTasksListInteractor(repository, router, timeSyncRepository, storageManager, featureToggleInteractor, vacancyExecutorsConfiguration, analytics);
  }
}
