/*
 * Dagger module that supplies the region-filter router interface as a router bound to the hosting
 * OffersCommonActivity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.di

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.router.MarketplaceAllFiltersRegionRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import dagger.Module
import dagger.Provides

@Module
class MarketplaceAllFiltersRegionRouterModule {

    @Provides
    fun provideRouter(activity: OffersCommonActivity): IMarketplaceAllFiltersRegionRouter {
        // No scope annotation is present, so each injection builds a new router instance.
        return MarketplaceAllFiltersRegionRouter(activity)
    }
}
