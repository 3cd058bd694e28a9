package com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel

/**
 * Hides the loading indicator.
 */
data object HideLoader : PhotoCheckViewModelState()
