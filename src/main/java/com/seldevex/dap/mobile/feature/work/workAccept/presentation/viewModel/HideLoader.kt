package com.seldevex.dap.mobile.feature.work.workAccept.presentation.viewModel

/**
 * Hides the loading indicator.
 */
data object HideLoader : WorkAcceptViewModelState()
