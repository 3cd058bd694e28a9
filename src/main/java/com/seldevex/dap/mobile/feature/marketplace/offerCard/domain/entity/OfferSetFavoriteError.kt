/*
 * A failed attempt to mark a favourite, carrying the message text.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data class OfferSetFavoriteError(val message: String) : OfferSetFavoriteEntity()
