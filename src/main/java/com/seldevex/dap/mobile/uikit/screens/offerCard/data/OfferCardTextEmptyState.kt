/*
 * Singleton variant of the card text state that carries no data.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

data object OfferCardTextEmptyState: OfferCardTextState()
