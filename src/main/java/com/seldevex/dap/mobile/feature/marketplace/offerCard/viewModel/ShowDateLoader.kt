/*
 * Carries a single show flag as one state value.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

data class ShowDateLoader(
    val show: Boolean,
) : OfferCardViewModelState()
