/*
 * Carries a message string and a success flag as one state value.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

data class SetupSnackbar(
    val message: String,
    val isSuccess: Boolean,
) : OfferCardViewModelState()
