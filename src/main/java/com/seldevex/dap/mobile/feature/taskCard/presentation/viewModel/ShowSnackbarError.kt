package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

/**
 * Shows an error snackbar with the given message.
 */
internal data class ShowSnackbarError(val message: String) : TasksCardViewModelState()
