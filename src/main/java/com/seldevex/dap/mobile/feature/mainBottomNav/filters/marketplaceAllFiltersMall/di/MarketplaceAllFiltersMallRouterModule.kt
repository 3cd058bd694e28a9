package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.di

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.router.MarketplaceAllFiltersMallRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity

class MarketplaceAllFiltersMallRouterModule {

    /**
     * Builds a new router for the given activity on every call. Nothing is cached here.
     */
    fun provideRouter(activity: OffersCommonActivity): IMarketplaceAllFiltersMallRouter {
        return MarketplaceAllFiltersMallRouter(activity = activity)
    }
}
