/*
 * Error state holding a message and an action that by default does nothing.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

internal data class ShowError(
    val message: String,
    val action: () -> Unit = {}
) : TasksCardViewModelState()
