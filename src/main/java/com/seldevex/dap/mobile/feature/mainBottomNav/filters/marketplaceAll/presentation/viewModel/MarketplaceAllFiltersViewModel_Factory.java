/*
 * Builds MarketplaceAllFiltersViewModel instances for Dagger from three providers: the filters
 * interactor, the analytics tracker interactor and the string provider. create only stores the
 * providers. get resolves all three and hands them to newInstance, which calls the view model
 * constructor, so every get yields a new view model. newInstance can also be called directly with
 * dependencies already in hand, without going through any provider.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersInteractor;
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.stringProvider.MarketplaceAllFiltersStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketplaceAllFiltersViewModel_Factory implements Factory<MarketplaceAllFiltersViewModel> {
  private final Provider<IMarketplaceAllFiltersInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsTrackerInteractorProvider;

  private final Provider<MarketplaceAllFiltersStringProvider> stringProvider;

  private MarketplaceAllFiltersViewModel_Factory(
      Provider<IMarketplaceAllFiltersInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsTrackerInteractorProvider,
      Provider<MarketplaceAllFiltersStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsTrackerInteractorProvider = analyticsTrackerInteractorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MarketplaceAllFiltersViewModel get() {
    // Java evaluates arguments left to right, so the interactor provider is asked first, then the
    // analytics provider, then the string provider, and all three are asked again on every call.
    return newInstance(interactorProvider.get(), analyticsTrackerInteractorProvider.get(), stringProvider.get());
  }

  public static MarketplaceAllFiltersViewModel_Factory create(
      Provider<IMarketplaceAllFiltersInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsTrackerInteractorProvider,
      Provider<MarketplaceAllFiltersStringProvider> stringProvider) {
    return new MarketplaceAllFiltersViewModel_Factory(interactorProvider, analyticsTrackerInteractorProvider, stringProvider);
  }

  public static MarketplaceAllFiltersViewModel newInstance(
      IMarketplaceAllFiltersInteractor interactor,
      IAnalyticsTrackerInteractor analyticsTrackerInteractor,
      MarketplaceAllFiltersStringProvider stringProvider) {
    // The arguments are passed in the view model constructor's order: interactor, analytics
    // tracker, then string provider.
    return new MarketplaceAllFiltersViewModel(interactor, analyticsTrackerInteractor, stringProvider);
  }
}
