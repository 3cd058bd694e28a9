/*
 * Builds BonusDetailViewModel instances from four dependencies: a string provider, the
 * bonus-detail interactor, an analytics tracker and the navigation interactor. get() resolves each
 * provider in that order and passes the results to newInstance, which forwards them unchanged to
 * the constructor. The factory holds only providers and keeps no instances, so each view model
 * gets whatever its providers return at the time of the call. create() is the only way to build
 * the factory.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailInteractor;
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailNavigationInteractor;
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.provider.BonusDetailStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BonusDetailViewModel_Factory implements Factory<BonusDetailViewModel> {
  /**
   * Despite its name this field is a Provider of BonusDetailStringProvider, not a source of
   * strings itself.
   */
  private final Provider<BonusDetailStringProvider> stringProvider;

  private final Provider<IBonusDetailInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<IBonusDetailNavigationInteractor> interactorNavigationProvider;

  private BonusDetailViewModel_Factory(Provider<BonusDetailStringProvider> stringProvider,
      Provider<IBonusDetailInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<IBonusDetailNavigationInteractor> interactorNavigationProvider) {
    this.stringProvider = stringProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.interactorNavigationProvider = interactorNavigationProvider;
  }

  @Override
  public BonusDetailViewModel get() {
    // Providers are resolved left to right, and a new view model is returned on every call.
    return newInstance(stringProvider.get(), interactorProvider.get(), analyticsProvider.get(), interactorNavigationProvider.get());
  }

  public static BonusDetailViewModel_Factory create(
      Provider<BonusDetailStringProvider> stringProvider,
      Provider<IBonusDetailInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<IBonusDetailNavigationInteractor> interactorNavigationProvider) {
    return new BonusDetailViewModel_Factory(stringProvider, interactorProvider, analyticsProvider, interactorNavigationProvider);
  }

  /** Proxies {@link BonusDetailViewModel#BonusDetailViewModel(BonusDetailStringProvider, IBonusDetailInteractor, IAnalyticsTrackerInteractor, IBonusDetailNavigationInteractor)}. */
  public static BonusDetailViewModel newInstance(BonusDetailStringProvider stringProvider,
      IBonusDetailInteractor interactor, IAnalyticsTrackerInteractor analytics,
      IBonusDetailNavigationInteractor interactorNavigation) {
    // Static so a view model can be built directly from ready dependencies without creating a
    // factory.
    return new BonusDetailViewModel(stringProvider, interactor, analytics, interactorNavigation);
  }
}
