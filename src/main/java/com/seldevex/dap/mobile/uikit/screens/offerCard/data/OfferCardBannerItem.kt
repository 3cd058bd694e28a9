/*
 * Holds one banner's strings, a category id and a state, each with a default, so a no-argument
 * call gives empty strings, 0 and Undefined.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

/**
 * Text and state are var, so they can change after construction, which also changes equals and
 * hashCode results.
 */
data class OfferCardBannerItem(
    val title: String = "",
    private val subtitle: String = "",
    var text: String = "",
    private var subtext: String = "",
    val deeplink: String = "",
    val name: String = "",
    val categoryId: Int = 0,
    val button: String = "",
    val buttonInfo: Boolean = false,
    var state: OfferBannerState = OfferBannerState.Undefined
)
