package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel

/**
 * The offer could not be loaded; message is shown in a snackbar.
 */
data class SetupError(val message: String) : OfferViewModelState()
