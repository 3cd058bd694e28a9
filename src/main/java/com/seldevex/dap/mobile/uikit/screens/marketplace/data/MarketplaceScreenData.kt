/*
 * Holds the marketplace screen's text labels, each empty by default, plus a sharing-button flag
 * that defaults to true.
 */
package com.seldevex.dap.mobile.uikit.screens.marketplace.data

data class MarketplaceScreenData(
    val title: String = "",
    val emptyText: String = "",
    val emptyButton: String = "",
    val buttonFilter: String = "",
    val buttonAuth: String = "",
    val refreshText: String = "",
    val permanentText: String = "",
    val showSharingButton: Boolean = true,
)
