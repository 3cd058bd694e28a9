/*
 * Holds a tab's title and OffersStatus; status defaults to Catalog, and id is private.
 */
package com.seldevex.dap.mobile.uikit.block.data

data class OffersTabItem(
    private val id: Int = 0,
    val title: String = "",
    val status: OffersStatus = OffersStatus.Catalog
)
