/*
 * A subclass of OfferCardTextState, built through the parent's no-argument constructor, with one
 * required button string.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

data class OfferCardTextActiveState(val button: String) : OfferCardTextState()
