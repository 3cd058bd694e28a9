/*
 * State for a loaded page when more may follow; offset is private, so observers cannot read it,
 * but it still counts in equality.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.data.MarketplaceAllFiltersMallViewModelItem

data class SetupMalls(
    private val offset: Int,
    val item: MarketplaceAllFiltersMallViewModelItem
) : MarketplaceAllFiltersMallViewModelState()
