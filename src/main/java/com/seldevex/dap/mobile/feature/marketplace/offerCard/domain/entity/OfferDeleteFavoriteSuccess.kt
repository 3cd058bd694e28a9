/*
 * Singleton favorite-removal success that has no accompanying data.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object OfferDeleteFavoriteSuccess : OfferDeleteFavoriteEntity()
