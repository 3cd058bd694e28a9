/*
 * Binds the calendar filter screen's interactor interface and registers its ViewModel in the
 * class-keyed ViewModel map. LinkActivityModule's bindings are pulled in too, and no repository is
 * bound here.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.IMarketplaceFilterCalendarInteractor
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.MarketplaceFilterCalendarInteractor
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.viewModel.MarketplaceFilterCalendarViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor and ViewModel of the calendar filter screen.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class OffersFiltersScreenModule {

    /**
     * Requests for IMarketplaceFilterCalendarInteractor are served by
     * MarketplaceFilterCalendarInteractor, which Dagger must be able to construct.
     */
    @Binds
    abstract fun bindMarketplaceFilterCalendarInteractor(impl: MarketplaceFilterCalendarInteractor): IMarketplaceFilterCalendarInteractor

    /**
     * A map holds one entry per key, so a second binding keyed by this ViewModel class fails the
     * build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MarketplaceFilterCalendarViewModel::class)
    abstract fun bindMarketplaceFilterCalendarViewModel(viewModel: MarketplaceFilterCalendarViewModel): ViewModel
}
