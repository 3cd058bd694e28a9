package com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel

/**
 * Shows the error message of a failed request.
 */
data class ShowError(val message: String) : CompletedWorkViewModelState()
