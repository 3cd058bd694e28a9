/*
 * Dagger module that supplies the mall filter router, built around the OffersCommonActivity taken
 * from the graph; with no scope annotation, each injection gets a new router.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.di

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.router.MarketplaceAllFiltersMallRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import dagger.Module
import dagger.Provides

@Module
class MarketplaceAllFiltersMallRouterModule {

    @Provides
    fun provideRouter(activity: OffersCommonActivity): IMarketplaceAllFiltersMallRouter {
        return MarketplaceAllFiltersMallRouter(activity = activity)
    }
}
