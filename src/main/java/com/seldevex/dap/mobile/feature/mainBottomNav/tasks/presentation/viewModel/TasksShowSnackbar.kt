package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

/**
 * An error snackbar to show over the task list.
 */
data class TasksShowSnackbar(val message: String) : TasksViewModelState()
