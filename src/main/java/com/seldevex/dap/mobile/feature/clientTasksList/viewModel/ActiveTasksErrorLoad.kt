/*
 * Marks a failed load of active tasks; it carries no data.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

data object ActiveTasksErrorLoad: ClientTasksListViewModelState()
