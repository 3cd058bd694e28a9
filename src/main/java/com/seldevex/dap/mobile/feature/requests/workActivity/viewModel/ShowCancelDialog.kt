/*
 * State describing a dialog: its message, whether it can be dismissed, whether it has a negative
 * button, the positive button text and the callback to run.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel

data class ShowCancelDialog(
    val message: String,
    val cancelable: Boolean,
    val hasNegative: Boolean,
    val positiveText: String,
    val action: () -> Unit
) : RequestWorkerViewModelState()
