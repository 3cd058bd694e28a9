package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

/**
 * Shows the error message of a failed favourite request as a snackbar.
 */
data class ShowErrorSnackbar(val message: String) : RateViewModelState()
