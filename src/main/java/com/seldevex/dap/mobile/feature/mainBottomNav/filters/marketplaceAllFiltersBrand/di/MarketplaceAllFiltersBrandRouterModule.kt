/*
 * Dagger module that builds MarketplaceAllFiltersBrandRouter from the OffersCommonActivity the
 * graph provides, binding the router to that activity. Because the provider is unscoped, each
 * injection gets a new router instance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.di

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.IMarketplaceAllFiltersBrandRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.router.MarketplaceAllFiltersBrandRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import dagger.Module
import dagger.Provides

@Module
class MarketplaceAllFiltersBrandRouterModule {
    @Provides
    fun provideRouter(activity: OffersCommonActivity): IMarketplaceAllFiltersBrandRouter {
        return MarketplaceAllFiltersBrandRouter(activity)
    }
}
