/*
 * Dialog state with three texts, two flags and an action lambda; lambdas compare by reference, so
 * two instances are equal only if they share the same action.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

internal data class ShowCancelDialog(
    val message: String,
    val positiveText: String,
    val negativeText: String,
    val hasNegative: Boolean,
    val cancelable: Boolean,
    val action: () -> Unit,
) : TasksCardViewModelState()
