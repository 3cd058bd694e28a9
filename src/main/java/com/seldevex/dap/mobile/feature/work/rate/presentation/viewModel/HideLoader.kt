package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

/**
 * Hides the loading indicator of the rating screen.
 */
data object HideLoader : RateViewModelState()
