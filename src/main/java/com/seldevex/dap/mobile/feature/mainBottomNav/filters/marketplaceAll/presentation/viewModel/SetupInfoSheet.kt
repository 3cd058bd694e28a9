/*
 * State variant carrying a sheet title together with its list of quick filter items.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem

data class SetupInfoSheet(
    val title: String,
    val filters: List<QuickFilterItem>,
) : MarketplaceAllFiltersViewModelState()
