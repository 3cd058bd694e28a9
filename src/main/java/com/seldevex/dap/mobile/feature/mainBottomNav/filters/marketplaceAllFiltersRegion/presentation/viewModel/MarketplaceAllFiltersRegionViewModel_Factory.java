/*
 * Builds MarketplaceAllFiltersRegionViewModel objects for Dagger from two injected providers, one
 * for the region interactor and one for the string provider. create() wraps the providers into a
 * factory. Each get() pulls a current value from both and hands them to newInstance(), which calls
 * the view model constructor with the interactor first and the strings second.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.viewModel;

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionInteractor;
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.stringProvider.MarketplaceAllFiltersRegionStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MarketplaceAllFiltersRegionViewModel_Factory implements Factory<MarketplaceAllFiltersRegionViewModel> {
  private final Provider<IMarketplaceAllFiltersRegionInteractor> interactorProvider;

  private final Provider<MarketplaceAllFiltersRegionStringProvider> stringProvider;

  private MarketplaceAllFiltersRegionViewModel_Factory(
      Provider<IMarketplaceAllFiltersRegionInteractor> interactorProvider,
      Provider<MarketplaceAllFiltersRegionStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MarketplaceAllFiltersRegionViewModel get() {
    // Both providers are queried on every call, so each get() yields a new view model; whether its
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static MarketplaceAllFiltersRegionViewModel_Factory create(
      Provider<IMarketplaceAllFiltersRegionInteractor> interactorProvider,
      Provider<MarketplaceAllFiltersRegionStringProvider> stringProvider) {
    return new MarketplaceAllFiltersRegionViewModel_Factory(interactorProvider, stringProvider);
  }

  // Because this method is static, callers that already hold both dependencies can build the view
  // model without going through a Provider.
  public static MarketplaceAllFiltersRegionViewModel newInstance(
      IMarketplaceAllFiltersRegionInteractor interactor,
      MarketplaceAllFiltersRegionStringProvider stringProvider) {
    return new MarketplaceAllFiltersRegionViewModel(interactor, stringProvider);
  }
}
