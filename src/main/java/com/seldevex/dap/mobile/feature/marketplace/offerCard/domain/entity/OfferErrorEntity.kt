/*
 * An OfferEntity failure variant carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data class OfferErrorEntity(val message: String) : OfferEntity()
