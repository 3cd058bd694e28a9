/*
 * The error message that the offer card screen shows to the user.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

data class OfferCardShowError(val message: String) : OfferCardViewModelState()
