/*
 * Holds one banner's id, image string, int imageLocal and link, each defaulting to zero or empty.
 */
package com.seldevex.dap.mobile.uikit.block.data

data class OffersListBanner(
    val id: Int = 0,
    val image: String = "",
    val imageLocal: Int = 0,
    val link: String = ""
)
