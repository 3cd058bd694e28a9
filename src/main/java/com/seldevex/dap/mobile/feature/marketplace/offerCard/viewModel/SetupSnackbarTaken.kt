/*
 * OfferCardViewModelState case that carries the message text for a snackbar.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

data class SetupSnackbarTaken(val message: String) : OfferCardViewModelState()
