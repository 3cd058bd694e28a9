package com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel

/**
 * Hides the loading indicator.
 */
data object HideLoader : WorkDoneViewModelState()
