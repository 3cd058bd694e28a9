/*
 * Holds one QuickFiltersItem, exposed as item and compared by value in equals.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.QuickFiltersItem

data class ShowQuickFilters(
    val item: QuickFiltersItem
): OffersViewModelState()
