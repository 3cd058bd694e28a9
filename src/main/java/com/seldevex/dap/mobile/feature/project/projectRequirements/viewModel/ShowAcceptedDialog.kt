/*
 * UI state asking for a confirmation dialog with a message, an optional second button and a
 * callback.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

class ShowAcceptedDialog (
    val message: String,
    val hasNegative: Boolean,
    val action: () -> Unit
): ProjectRequirementsViewModelState()
