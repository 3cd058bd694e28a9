/*
 * ViewModel state carrying a completed-tasks error message; two instances are equal when their
 * messages match.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

data class CompletedTasksError(val message: String) : ClientTasksListViewModelState()
