/*
 * Supplies the category filter router for Dagger by calling
 * MarketplaceAllFiltersCategoryRouterModule.provideRouter with an OffersCommonActivity. The module
 * is a fixed field, while the activity is drawn from its provider on each get, so the router
 * returned reflects the activity available at that call. The static provideRouter lets callers
 * that already hold a module and an activity get a router without creating a factory object.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.IMarketplaceAllFiltersCategoryRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketplaceAllFiltersCategoryRouterModule_ProvideRouterFactory implements Factory<IMarketplaceAllFiltersCategoryRouter> {
  private final MarketplaceAllFiltersCategoryRouterModule module;

  private final Provider<OffersCommonActivity> activityProvider;

  private MarketplaceAllFiltersCategoryRouterModule_ProvideRouterFactory(
      MarketplaceAllFiltersCategoryRouterModule module,
      Provider<OffersCommonActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMarketplaceAllFiltersCategoryRouter get() {
    // The activity is resolved at call time rather than when the factory is created.
    return provideRouter(module, activityProvider.get());
  }

  public static MarketplaceAllFiltersCategoryRouterModule_ProvideRouterFactory create(
      MarketplaceAllFiltersCategoryRouterModule module,
      Provider<OffersCommonActivity> activityProvider) {
    return new MarketplaceAllFiltersCategoryRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  public static IMarketplaceAllFiltersCategoryRouter provideRouter(
      MarketplaceAllFiltersCategoryRouterModule instance, OffersCommonActivity activity) {
    // If the module's provideRouter returns null, checkNotNullFromProvides throws a
    // NullPointerException immediately, so callers never receive a null router.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
