/*
 * Document variant of the card text state: a button label plus an optional banner.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

data class OfferCardTextDocumentState(
    val button: String,
    val banner: OfferCardBannerItem?
): OfferCardTextState()
