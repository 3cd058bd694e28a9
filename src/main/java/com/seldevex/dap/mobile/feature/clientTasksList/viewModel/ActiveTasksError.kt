/*
 * ViewModel state carrying an active-tasks error message; two instances are equal when their
 * messages match.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

data class ActiveTasksError(val message: String) : ClientTasksListViewModelState()
