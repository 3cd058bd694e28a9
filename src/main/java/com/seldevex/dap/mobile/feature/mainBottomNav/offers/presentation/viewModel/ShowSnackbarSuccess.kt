package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

/**
 * A success snackbar to show over the offers.
 */
data class ShowSnackbarSuccess(val message: String) : OffersViewModelState()
