/*
 * Singleton state with no data; every reference is equal, and toString gives ShowLoader.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel

data object ShowLoader : MarketplaceListFilteredViewModelState() {
    override fun toString(): String {
        return "ShowLoader"
    }
}
