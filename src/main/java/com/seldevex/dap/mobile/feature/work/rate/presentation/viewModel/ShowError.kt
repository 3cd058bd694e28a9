package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

/**
 * Shows the error message of a failed rating request.
 */
data class ShowError(val message: String) : RateViewModelState()
