package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

/**
 * The task list could not be loaded; message replaces the list.
 */
data class TasksError(val message: String) : TasksViewModelState()
