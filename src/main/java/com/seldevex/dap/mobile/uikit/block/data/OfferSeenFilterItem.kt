/*
 * Holds one offer entry's image, category and sum text; the id stays private but still counts in
 * equals and copy.
 */
package com.seldevex.dap.mobile.uikit.block.data

data class OfferSeenFilterItem(
    private val id: Int = 0,
    val brandImage: String = "",
    val categoryName: String = "",
    val sum: String = ""
)
