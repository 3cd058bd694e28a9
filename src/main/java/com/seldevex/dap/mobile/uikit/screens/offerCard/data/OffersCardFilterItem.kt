/*
 * Filter entry with an id, an image string and an optional Int local image; every field has a
 * default.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

data class OffersCardFilterItem(
    val id: String = "",
    val image: String = "",
    val localImage: Int? = null
)
