package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

/**
 * The server refused to start or end the task; error is shown in an alert.
 */
data class TasksShowErrorTaskStart(val error: String) : TasksViewModelState()
