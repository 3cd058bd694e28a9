/*
 * Binds the filtered marketplace sheet's interactor and repository interfaces to their
 * implementations and registers its ViewModel in the class-keyed ViewModel map. Unlike the other
 * screen modules here, it includes no LinkActivityModule.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.IMarketplaceListFilteredInteractor
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.IMarketplaceListFilteredRepository
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.data.MarketplaceListFilteredRepository
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.MarketplaceListFilteredInteractor
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel.MarketplaceListFilteredViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor, repository and ViewModel of the filtered marketplace sheet.
 */
@Module
internal abstract class MarketplaceListFilteredScreenModule {

    @Binds
    abstract fun bindMarketplaceListFilteredInteractor(impl: MarketplaceListFilteredInteractor): IMarketplaceListFilteredInteractor

    /**
     * The repository interface is aliased to its implementation the same way.
     */
    @Binds
    abstract fun bindMarketplaceListFilteredRepository(impl: MarketplaceListFilteredRepository): IMarketplaceListFilteredRepository

    /**
     * The map key is the ViewModel's class, so a factory that reads the map finds the ViewModel by
     * that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MarketplaceListFilteredViewModel::class)
    abstract fun bindMarketplaceListFilteredViewModel(viewModel: MarketplaceListFilteredViewModel): ViewModel
}
