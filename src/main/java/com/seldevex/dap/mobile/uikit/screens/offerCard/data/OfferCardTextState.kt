/*
 * Sealed base, so its subclasses must be declared in this module and package.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

sealed class OfferCardTextState
