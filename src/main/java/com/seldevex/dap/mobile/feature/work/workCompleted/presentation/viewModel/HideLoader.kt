package com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel

/**
 * Hides the loading indicator.
 */
data object HideLoader : CompletedWorkViewModelState()
