package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

/**
 * Equality compares the lambda, which in general means by reference, not by behaviour.
 */
data class ShowAcceptDialog(val message: String, val action: () -> Unit): RateViewModelState()
