/*
 * Produces an IAnalytics by passing three other IAnalytics objects and a feature-toggle interactor
 * to AnalyticsModule.provideAnalytics, which decides how they are combined. Every get call asks
 * all four providers for a value first, so all three backends are built or fetched before the
 * module sees the toggles. A null result from the module raises a NullPointerException.
 */
package com.seldevex.dap.mobile.analytics.di;

import com.seldevex.dap.mobile.analytics.IAnalytics;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<IAnalytics> {
  private final AnalyticsModule module;

  /**
   * The three IAnalytics providers are told apart only by position. create, the constructor and
   * provideAnalytics all take them in the order AppMetrica, MyTracker, Adjust, and reordering any
   * one of those parameter lists silently swaps backends.
   */
  private final Provider<IAnalytics> appMetricaProvider;

  private final Provider<IAnalytics> myTrackerProvider;

  private final Provider<IAnalytics> adjustProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
      Provider<IAnalytics> appMetricaProvider, Provider<IAnalytics> myTrackerProvider,
      Provider<IAnalytics> adjustProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    this.module = module;
    this.appMetricaProvider = appMetricaProvider;
    this.myTrackerProvider = myTrackerProvider;
    this.adjustProvider = adjustProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
  }

  @Override
  public IAnalytics get() {
    return provideAnalytics(module, appMetricaProvider.get(), myTrackerProvider.get(), adjustProvider.get(), featureToggleInteractorProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module,
      Provider<IAnalytics> appMetricaProvider, Provider<IAnalytics> myTrackerProvider,
      Provider<IAnalytics> adjustProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, appMetricaProvider, myTrackerProvider, adjustProvider, featureToggleInteractorProvider);
  }

  public static IAnalytics provideAnalytics(AnalyticsModule instance, IAnalytics appMetrica,
      IAnalytics myTracker, IAnalytics adjust,
      IFeatureToggleInteractor featureToggleInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(appMetrica, myTracker, adjust, featureToggleInteractor));
  }
}
