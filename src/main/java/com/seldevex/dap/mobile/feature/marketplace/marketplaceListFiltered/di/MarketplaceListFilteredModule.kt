package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.di

import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.MarketplaceListFilteredFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injector of the filtered marketplace sheet. It is opened over whichever activity asked for it, so
 * its injector sits at the application level.
 */
@Module
abstract class MarketplaceListFilteredModule {

    @ContributesAndroidInjector(modules = [MarketplaceListFilteredRouterModule::class, MarketplaceListFilteredScreenModule::class])
    abstract fun marketplaceListFilteredFragment(): MarketplaceListFilteredFragment
}
