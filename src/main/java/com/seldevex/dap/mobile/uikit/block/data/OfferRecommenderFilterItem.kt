/*
 * Holds one offer entry's text values and an int id, each defaulting to empty or zero.
 */
package com.seldevex.dap.mobile.uikit.block.data

data class OfferRecommenderFilterItem(
    val id: Int = 0,
    val date: String = "",
    val time: String = "",
    val brandName: String = "",
    val brandImage: String = "",
    val categoryName: String = "",
    val sum: String = "",
    val address: String = ""
)
