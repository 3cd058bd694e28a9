/*
 * Builds a ProfileNavigationInteractor from seven dependencies, among them an IProfileRouter,
 * analytics tracking and the shared storage, session and feature toggle interactors. Like the
 * other factories here, create only stores providers and each get() resolves all seven and passes
 * them to newInstance. Each call returns a fresh interactor, and the router it holds is whatever
 * routerProvider yields at that moment.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.stringProvider.ProfileStringProvider;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileNavigationInteractor_Factory implements Factory<ProfileNavigationInteractor> {
  /**
   * Queried on every get(); if the router binding is unscoped, each new interactor receives its
   * own router instance.
   */
  private final Provider<IProfileRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<ProfileStringProvider> stringProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<MapToView> mapToViewProvider;

  private final Provider<IUserSessionInteractor> userSessionInteractorProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  /**
   * Private constructor; create is the only way in, and it keeps the providers unresolved until
   * get().
   */
  private ProfileNavigationInteractor_Factory(Provider<IProfileRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<ProfileStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<MapToView> mapToViewProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.stringProvider = stringProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapToViewProvider = mapToViewProvider;
    this.userSessionInteractorProvider = userSessionInteractorProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
  }

  @Override
  public ProfileNavigationInteractor get() {
    // Resolves the providers left to right in the order of newInstance's parameters, one call
    // each. No argument here is a primitive, so no unboxing can fail at this step.
    return newInstance(routerProvider.get(), storageManagerProvider.get(), stringProvider.get(), analyticsProvider.get(), mapToViewProvider.get(), userSessionInteractorProvider.get(), featureToggleInteractorProvider.get());
  }

  /**
   * The parameter order here matches the private constructor and the fields, and every later get()
   * reuses these same providers.
   */
  public static ProfileNavigationInteractor_Factory create(Provider<IProfileRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<ProfileStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<MapToView> mapToViewProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    return new ProfileNavigationInteractor_Factory(routerProvider, storageManagerProvider, stringProvider, analyticsProvider, mapToViewProvider, userSessionInteractorProvider, featureToggleInteractorProvider);
  }

  /**
   * Takes already resolved values and performs no null checks before calling the
   * ProfileNavigationInteractor constructor, so any null argument reaches it unchanged.
   */
  public static ProfileNavigationInteractor newInstance(IProfileRouter router,
      StorageManager storageManager, ProfileStringProvider stringProvider,
      IAnalyticsTrackerInteractor analytics, MapToView mapToView,
      IUserSessionInteractor userSessionInteractor,
      IFeatureToggleInteractor featureToggleInteractor) {
    return new ProfileNavigationInteractor(router, storageManager, stringProvider, analytics, mapToView, userSessionInteractor, featureToggleInteractor);
  }
}
