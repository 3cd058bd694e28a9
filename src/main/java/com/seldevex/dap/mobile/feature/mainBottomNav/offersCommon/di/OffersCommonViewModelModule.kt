/*
 * Supplies the logic view models that OffersCommonActivity and its routes take through
 * viewModelFactory. Each binding adds one entry to a map of ViewModel keyed by class, so a `by
 * viewModels { viewModelFactory }` request for a class is served by the entry under that key. The
 * screen-state holders, which the activity creates with plain viewModels(), are not bound here.
 * Each key may appear once in the map.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel.MarketplaceAllFiltersViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.viewModel.MarketplaceAllFiltersBrandViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.viewModel.MarketplaceAllFiltersCategoryViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel.MarketplaceAllFiltersMallViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.viewModel.MarketplaceAllFiltersRegionViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel.OffersCommonViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * View models that OffersCommonActivity reads through viewModelFactory, keyed by class for ViewModelFactory.
 */
@Module
internal abstract class OffersCommonViewModelModule {

    /**
     * The offers list and tabs view model; the other six entries serve the five filter screens and
     * favorites, all hosted in the same activity's navigation host.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OffersCommonViewModel::class)
    abstract fun bindOffersCommonViewModel(viewModel: OffersCommonViewModel): ViewModel

    /**
     * The all-filters view model; it also takes the category, brand, mall and region picks that
     * ObserveFilterResults reads back from the filters entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MarketplaceAllFiltersViewModel::class)
    abstract fun bindMarketplaceAllFiltersViewModel(viewModel: MarketplaceAllFiltersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MarketplaceAllFiltersCategoryViewModel::class)
    abstract fun bindMarketplaceAllFiltersCategoryViewModel(viewModel: MarketplaceAllFiltersCategoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MarketplaceAllFiltersBrandViewModel::class)
    abstract fun bindMarketplaceAllFiltersBrandViewModel(viewModel: MarketplaceAllFiltersBrandViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MarketplaceAllFiltersMallViewModel::class)
    abstract fun bindMarketplaceAllFiltersMallViewModel(viewModel: MarketplaceAllFiltersMallViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MarketplaceAllFiltersRegionViewModel::class)
    abstract fun bindMarketplaceAllFiltersRegionViewModel(viewModel: MarketplaceAllFiltersRegionViewModel): ViewModel

    /**
     * Favorites, shown by the activity's FAVORITE route through the main section's favorites
     * screen.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FavoriteViewModel::class)
    abstract fun bindFavoriteViewModel(viewModel: FavoriteViewModel): ViewModel
}
