/*
 * Singleton success result of OfferSetFavoriteEntity that is a single instance with no fields.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object OfferSetFavoriteSuccess : OfferSetFavoriteEntity()
