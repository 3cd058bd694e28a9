/*
 * State for a fully loaded list with no further pages; offset is private yet still counts in
 * data-class equality.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.data.MarketplaceAllFiltersMallViewModelItem

data class SetupMallsComplete(
    private val offset: Int,
    val item: MarketplaceAllFiltersMallViewModelItem
) : MarketplaceAllFiltersMallViewModelState()
