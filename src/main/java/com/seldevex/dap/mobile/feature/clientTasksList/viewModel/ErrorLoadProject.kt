/*
 * ViewModel state carrying a project error message; two instances are equal when their messages
 * match.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

data class ErrorLoadProject(val message: String) : ClientTasksListViewModelState()
