/*
 * A state holding dialog text, flags, a positive-button label and an action lambda, which equality
 * compares by reference.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data class ShowCancelDialog(
    val message: String,
    val cancelable: Boolean,
    val hasNegative: Boolean,
    val positiveText: String,
    val action: () -> Unit
) : TaskHoursAcceptViewModelState()
