/*
 * A failed shifts load; the view model shows message as OfferCardShowError.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data class ShiftsErrorState(val message: String) : ShiftsState()
