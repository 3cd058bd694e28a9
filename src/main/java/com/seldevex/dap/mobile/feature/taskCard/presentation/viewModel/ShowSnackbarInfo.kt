package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

/**
 * Shows an information snackbar with the given message.
 */
internal data class ShowSnackbarInfo(val message: String) : TasksCardViewModelState()
