/*
 * Dagger module that supplies the category screen's router, built on the hosting
 * OffersCommonActivity, which must therefore be a BaseActivity subtype.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.di

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.IMarketplaceAllFiltersCategoryRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.router.MarketplaceAllFiltersCategoryRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import dagger.Module
import dagger.Provides

@Module
class MarketplaceAllFiltersCategoryRouterModule {

    /**
     * With no scope annotation, each injection gets a fresh router bound to the activity the graph
     * provides.
     */
    @Provides
    fun provideRouter(activity: OffersCommonActivity): IMarketplaceAllFiltersCategoryRouter {
        return MarketplaceAllFiltersCategoryRouter(
            activity = activity
        )
    }
}
