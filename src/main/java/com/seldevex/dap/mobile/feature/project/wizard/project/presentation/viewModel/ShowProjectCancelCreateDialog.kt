/*
 * Cancel-confirmation dialog state. The action lambda compares by reference, so equal texts alone
 * don't make two instances equal.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class ShowProjectCancelCreateDialog(
    val message: String,
    val cancelable: Boolean,
    val hasNegative: Boolean,
    val negativeText: String,
    val positiveText: String,
    val action: () -> Unit
) : ProjectViewModelState()
