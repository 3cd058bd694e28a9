package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel

/**
 * A message, such as "copied", to show in a snackbar.
 */
data class SetupMessage(val message: String) : OfferViewModelState()
