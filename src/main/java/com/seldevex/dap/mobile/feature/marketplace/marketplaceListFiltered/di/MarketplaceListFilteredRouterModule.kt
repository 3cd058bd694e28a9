/*
 * Supplies the feature's router through Dagger, building it from the activity that hosts the
 * injected MarketplaceListFilteredFragment.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.di

import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.IMarketplaceListFilteredRouter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.router.MarketplaceListFilteredRouter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.MarketplaceListFilteredFragment
import dagger.Module
import dagger.Provides

@Module
class MarketplaceListFilteredRouterModule {

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so the router
     * can only be provided while it is attached.
     */
    @Provides
    fun provideRouter(
        fragment: MarketplaceListFilteredFragment
    ): IMarketplaceListFilteredRouter = MarketplaceListFilteredRouter(
        activity = fragment.requireActivity(),
    )

}
