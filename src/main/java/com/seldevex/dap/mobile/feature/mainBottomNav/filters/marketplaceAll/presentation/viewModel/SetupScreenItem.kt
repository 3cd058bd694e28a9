/*
 * State variant wrapping one MarketplaceAllFiltersViewModelItem, the same type the screen
 * ViewModel keeps in its item flow.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.data.MarketplaceAllFiltersViewModelItem

data class SetupScreenItem(
    val item: MarketplaceAllFiltersViewModelItem,
) : MarketplaceAllFiltersViewModelState()
