package com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel

/**
 * Hides the loading indicator.
 */
data object HideLoader : SelectWorkCancelReasonViewModelState()
