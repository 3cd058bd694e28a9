/*
 * Supplies the Dagger binding that lets injection sites ask for IMarketplaceAllFiltersRouter and
 * receive a MarketplaceAllFiltersRouter built around the OffersCommonActivity already in the
 * graph.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.di

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.router.MarketplaceAllFiltersRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import dagger.Module
import dagger.Provides

@Module
class MarketplaceAllFiltersRouterModule {
    /**
     * Unscoped, so Dagger builds a new router for each request, and the enclosing component must
     * provide the activity.
     */
    @Provides
    fun provideRouter(activity: OffersCommonActivity): IMarketplaceAllFiltersRouter =
        MarketplaceAllFiltersRouter(activity)
}
