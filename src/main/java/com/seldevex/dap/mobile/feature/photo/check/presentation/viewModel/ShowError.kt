package com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel

/**
 * Shows the error message of a failed photo upload.
 */
data class ShowError(val message: String) : PhotoCheckViewModelState()
