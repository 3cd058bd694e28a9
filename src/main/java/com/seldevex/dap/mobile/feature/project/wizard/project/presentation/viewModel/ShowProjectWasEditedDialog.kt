/*
 * Project view-model state that carries a dialog message, a negative-option flag and a callback.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class ShowProjectWasEditedDialog(
    val message: String,
    val hasNegative: Boolean,
    val action: () -> Unit
) : ProjectViewModelState()
