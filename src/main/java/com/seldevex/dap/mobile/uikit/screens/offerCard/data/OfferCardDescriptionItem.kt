/*
 * A title and description pair, both defaulting to empty strings and compared by value.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

data class OfferCardDescriptionItem(
    val title: String = "",
    val description: String = ""
)
