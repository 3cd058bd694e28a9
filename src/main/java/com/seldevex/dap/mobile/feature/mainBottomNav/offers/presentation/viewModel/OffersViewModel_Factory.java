/*
 * Supplies OffersViewModel instances to Dagger. The factory holds four providers that are fixed at
 * create(). Each get() pulls one value from each provider, in constructor order, and hands them to
 * newInstance, which calls the constructor directly. The static newInstance also lets callers
 * build the view model from ready-made dependencies without any providers.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.stringProvider.ExecutorNotSelfEmploymentStringProvider;
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.IOffersInteractor;
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.stringProvider.OffersStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  private final Provider<IOffersInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<OffersStringProvider> stringProvider;

  private final Provider<ExecutorNotSelfEmploymentStringProvider> selfEmploymentStringProvider;

  /**
   * Private, so create() is the only way in; the four providers are stored as given, with no null
   * checks here.
   */
  private OffersViewModel_Factory(Provider<IOffersInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<OffersStringProvider> stringProvider,
      Provider<ExecutorNotSelfEmploymentStringProvider> selfEmploymentStringProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringProvider = stringProvider;
    this.selfEmploymentStringProvider = selfEmploymentStringProvider;
  }

  @Override
  public OffersViewModel get() {
    // Argument order must match the OffersViewModel constructor: interactor, analytics, offers
    // strings, then self-employment strings. Each call yields a new view model.
    return newInstance(interactorProvider.get(), analyticsProvider.get(), stringProvider.get(), selfEmploymentStringProvider.get());
  }

  public static OffersViewModel_Factory create(Provider<IOffersInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<OffersStringProvider> stringProvider,
      Provider<ExecutorNotSelfEmploymentStringProvider> selfEmploymentStringProvider) {
    return new OffersViewModel_Factory(interactorProvider, analyticsProvider, stringProvider, selfEmploymentStringProvider);
  }

  /**
   * Unlike get(), this takes plain objects, so no provider is touched.
   */
  public static OffersViewModel newInstance(IOffersInteractor interactor,
      IAnalyticsTrackerInteractor analyticsTrackerInteractor, OffersStringProvider stringProvider,
      ExecutorNotSelfEmploymentStringProvider selfEmploymentStringProvider) {
    return new OffersViewModel(interactor, analyticsTrackerInteractor, stringProvider, selfEmploymentStringProvider);
  }
}
