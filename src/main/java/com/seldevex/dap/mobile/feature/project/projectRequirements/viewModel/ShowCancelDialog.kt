/*
 * UI state for a dialog with a message, cancelable flag, optional negative button, custom button
 * texts and a callback.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

class ShowCancelDialog (
    val message: String,
    val cancelable: Boolean,
    val hasNegative: Boolean,
    val negativeText: String,
    val positiveText: String,
    val action: () -> Unit
): ProjectRequirementsViewModelState()
