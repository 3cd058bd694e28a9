/*
 * Builds MarketplaceAllFiltersBrandViewModel instances for Dagger from three providers: the brand
 * filter interactor, the analytics tracker interactor and the brand string provider. create only
 * stores the providers. get resolves each provider at call time and hands the results to
 * newInstance, which invokes the view model constructor. Nothing is cached, so every get returns a
 * new view model. newInstance can also be used on its own when the dependencies are already
 * available.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.IMarketplaceAllFiltersBrandInteractor;
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.stringProvider.MarketplaceAllFiltersBrandStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketplaceAllFiltersBrandViewModel_Factory implements Factory<MarketplaceAllFiltersBrandViewModel> {
  private final Provider<IMarketplaceAllFiltersBrandInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsTrackerInteractorProvider;

  private final Provider<MarketplaceAllFiltersBrandStringProvider> stringProvider;

  private MarketplaceAllFiltersBrandViewModel_Factory(
      Provider<IMarketplaceAllFiltersBrandInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsTrackerInteractorProvider,
      Provider<MarketplaceAllFiltersBrandStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsTrackerInteractorProvider = analyticsTrackerInteractorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MarketplaceAllFiltersBrandViewModel get() {
    // The dependencies are requested in argument order on each call: the interactor first, then
    // the analytics tracker, and the string provider last.
    return newInstance(interactorProvider.get(), analyticsTrackerInteractorProvider.get(), stringProvider.get());
  }

  public static MarketplaceAllFiltersBrandViewModel_Factory create(
      Provider<IMarketplaceAllFiltersBrandInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsTrackerInteractorProvider,
      Provider<MarketplaceAllFiltersBrandStringProvider> stringProvider) {
    return new MarketplaceAllFiltersBrandViewModel_Factory(interactorProvider, analyticsTrackerInteractorProvider, stringProvider);
  }

  public static MarketplaceAllFiltersBrandViewModel newInstance(
      IMarketplaceAllFiltersBrandInteractor interactor,
      IAnalyticsTrackerInteractor analyticsTrackerInteractor,
      MarketplaceAllFiltersBrandStringProvider stringProvider) {
    // The parameters are passed straight through in the constructor's order. Reordering them here
    // would require the same change to the view model constructor.
    return new MarketplaceAllFiltersBrandViewModel(interactor, analyticsTrackerInteractor, stringProvider);
  }
}
