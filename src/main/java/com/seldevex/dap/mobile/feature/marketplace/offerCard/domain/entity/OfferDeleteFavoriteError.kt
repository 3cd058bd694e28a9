/*
 * A failed favourite removal, carrying the message text.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data class OfferDeleteFavoriteError(val message: String) : OfferDeleteFavoriteEntity()
