/*
 * Builds VacancyItemInteractor objects for Dagger from eight dependencies: the item repository and
 * router, storage, location, user session, analytics, the string provider and feature toggles.
 * create stores one provider per dependency. get() resolves every provider on each call and hands
 * the results to newInstance, which passes them in fixed positional order to the interactor
 * constructor. The factory keeps no other state, so each get() produces a fresh interactor, while
 * the providers decide whether the dependencies themselves are shared.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.core.location.ILocationRepository;
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemRepository;
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemRouter;
import com.seldevex.dap.mobile.feature.vacancyItem.stringProvider.VacancyItemStringProvider;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VacancyItemInteractor_Factory implements Factory<VacancyItemInteractor> {
  private final Provider<IVacancyItemRepository> repositoryProvider;

  private final Provider<IVacancyItemRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<IUserSessionInteractor> userSessionInteractorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  /**
   * This field holds a Provider for VacancyItemStringProvider, in the same way as the field of
   * this name in the contacts view-model factory.
   */
  private final Provider<VacancyItemStringProvider> stringProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  /**
   * The constructor is private, so instances come only from create, which keeps the field
   * assignment in one place.
   */
  private VacancyItemInteractor_Factory(Provider<IVacancyItemRepository> repositoryProvider,
      Provider<IVacancyItemRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<VacancyItemStringProvider> stringProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userSessionInteractorProvider = userSessionInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringProvider = stringProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
  }

  @Override
  public VacancyItemInteractor get() {
    // All eight providers are called here on each get(), in argument order. If any provider
    // throws, construction stops before the interactor constructor runs.
    return newInstance(repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get(), locationRepositoryProvider.get(), userSessionInteractorProvider.get(), analyticsProvider.get(), stringProvider.get(), featureToggleInteractorProvider.get());
  }

  public static VacancyItemInteractor_Factory create(
      Provider<IVacancyItemRepository> repositoryProvider,
      Provider<IVacancyItemRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<VacancyItemStringProvider> stringProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    return new VacancyItemInteractor_Factory(repositoryProvider, routerProvider, storageManagerProvider, locationRepositoryProvider, userSessionInteractorProvider, analyticsProvider, stringProvider, featureToggleInteractorProvider);
  }

  /**
   * Being static, this lets the interactor be built from already-resolved dependencies without any
   * providers. It does no null checks on its arguments.
   */
  public static VacancyItemInteractor newInstance(IVacancyItemRepository repository,
      IVacancyItemRouter router, StorageManager storageManager,
      ILocationRepository locationRepository, IUserSessionInteractor userSessionInteractor,
      IAnalyticsTrackerInteractor analytics, VacancyItemStringProvider stringProvider,
      IFeatureToggleInteractor featureToggleInteractor) {
    return new VacancyItemInteractor(repository, router, storageManager, locationRepository, userSessionInteractor, analytics, stringProvider, featureToggleInteractor);
  }
}
