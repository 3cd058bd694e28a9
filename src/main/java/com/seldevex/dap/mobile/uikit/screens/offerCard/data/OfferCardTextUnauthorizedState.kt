/*
 * Unauthorized variant of the card text state, carrying only a button label.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

data class OfferCardTextUnauthorizedState(
    val button: String
): OfferCardTextState()
