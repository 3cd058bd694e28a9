/*
 * UI state for a dialog with a message, cancelable flag, optional negative button, positive text
 * and callback.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

class ShowNotValidDialog(
    val message: String,
    val cancelable: Boolean,
    val hasNegative: Boolean,
    val positiveText: String,
    val action: () -> Unit
): ProjectRequirementsViewModelState()
