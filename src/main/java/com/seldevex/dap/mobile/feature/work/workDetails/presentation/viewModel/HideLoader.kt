package com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel

/**
 * Hides the loading indicator.
 */
data object HideLoader : WorkDetailsViewModelState()
