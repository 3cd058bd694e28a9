/*
 * Sealed root for results of setting a favorite, with OfferSetFavoriteSuccess as one subtype.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

sealed class OfferSetFavoriteEntity
