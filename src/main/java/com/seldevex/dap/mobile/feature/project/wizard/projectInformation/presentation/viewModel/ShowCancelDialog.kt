package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel

/**
 * Dialog request: message, cancelable and negative-button flags, positive text, and a callback.
 */
data class ShowCancelDialog(
    val message: String,
    val cancelable: Boolean,
    val hasNegative: Boolean,
    val positiveText: String,
    val action: () -> Unit,
): ProjectInformationViewModelState()
