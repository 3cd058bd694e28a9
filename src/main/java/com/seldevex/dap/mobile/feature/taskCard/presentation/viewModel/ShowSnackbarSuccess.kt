package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

/**
 * Shows a success snackbar with the given message.
 */
internal data class ShowSnackbarSuccess(val message: String) : TasksCardViewModelState()
