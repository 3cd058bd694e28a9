/*
 * Screen texts and a delay for region search; the query passed by the string provider lands in the
 * private defaultText.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui.data

data class MarketplaceAllFiltersRegionViewItem(
    val title: String = "",
    val hint: String = "",
    val emptyText: String = "",
    val delay: Int = 0,
    private val defaultText: String = ""
)
