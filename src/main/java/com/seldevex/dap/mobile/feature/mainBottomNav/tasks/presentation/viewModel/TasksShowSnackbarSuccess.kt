package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

/**
 * A success snackbar to show over the task list.
 */
data class TasksShowSnackbarSuccess(val message: String) : TasksViewModelState()
