/*
 * Declares the Dagger Android subcomponent that injects an OffersCommonActivity. Its module list
 * combines the offers-common router and view-model bindings with the marketplace filter router
 * modules for all filters, category, brand, mall and region, plus the shared main bottom
 * navigation bindings. All of them resolve inside one graph, which is built for each activity
 * instance passed to the factory.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity;
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.di.MarketplaceAllFiltersRouterModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.di.MarketplaceAllFiltersCategoryRouterModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.di.MarketplaceAllFiltersBrandRouterModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.di.MarketplaceAllFiltersMallRouterModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.di.MarketplaceAllFiltersRegionRouterModule;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.di.MainBottomBindsModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = {
        OffersCommonRouterModule.class,
        MarketplaceAllFiltersRouterModule.class,
        MarketplaceAllFiltersCategoryRouterModule.class,
        MarketplaceAllFiltersBrandRouterModule.class,
        MarketplaceAllFiltersMallRouterModule.class,
        MarketplaceAllFiltersRegionRouterModule.class,
        MainBottomBindsModule.class,
        OffersCommonViewModelModule.class
    }
)
public interface OffersCommonModule_OffersCommonActivity$OffersCommonActivitySubcomponent extends AndroidInjector<OffersCommonActivity> {
  // AndroidInjector.Factory.create takes the activity instance and binds it into the graph. That
  // binding is what lets the router factories in this package receive an OffersCommonActivity.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OffersCommonActivity> {}
}
