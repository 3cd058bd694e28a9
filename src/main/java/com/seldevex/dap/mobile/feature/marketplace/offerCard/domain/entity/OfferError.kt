/*
 * A failed offer load; when message is empty, the view model shows its default error text.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data class OfferError(val message: String) : OfferState()
