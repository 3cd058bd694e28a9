package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

/**
 * An error snackbar to show over the offers.
 */
data class ShowSnackbarError(val message: String) : OffersViewModelState()
