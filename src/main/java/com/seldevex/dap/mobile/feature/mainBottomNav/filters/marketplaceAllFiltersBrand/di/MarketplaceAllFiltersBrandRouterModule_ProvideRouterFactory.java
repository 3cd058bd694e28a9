/*
 * Supplies the brand filter router for Dagger by calling
 * MarketplaceAllFiltersBrandRouterModule.provideRouter with an OffersCommonActivity. The module is
 * held directly as a field, while the activity comes from a provider and is fetched on each get.
 * The router is therefore built against whichever activity that provider returns at the moment of
 * the call.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.IMarketplaceAllFiltersBrandRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketplaceAllFiltersBrandRouterModule_ProvideRouterFactory implements Factory<IMarketplaceAllFiltersBrandRouter> {
  private final MarketplaceAllFiltersBrandRouterModule module;

  private final Provider<OffersCommonActivity> activityProvider;

  private MarketplaceAllFiltersBrandRouterModule_ProvideRouterFactory(
      MarketplaceAllFiltersBrandRouterModule module,
      Provider<OffersCommonActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMarketplaceAllFiltersBrandRouter get() {
    return provideRouter(module, activityProvider.get());
  }

  public static MarketplaceAllFiltersBrandRouterModule_ProvideRouterFactory create(
      MarketplaceAllFiltersBrandRouterModule module,
      Provider<OffersCommonActivity> activityProvider) {
    return new MarketplaceAllFiltersBrandRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  public static IMarketplaceAllFiltersBrandRouter provideRouter(
      MarketplaceAllFiltersBrandRouterModule instance, OffersCommonActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing router fails here rather than at some later use.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
