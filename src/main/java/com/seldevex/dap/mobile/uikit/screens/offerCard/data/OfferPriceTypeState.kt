/*
 * Two price styles; OffersCardPriceItem writes their names into parcels as strings.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

enum class OfferPriceTypeState {
    Default,
    Attention
}
