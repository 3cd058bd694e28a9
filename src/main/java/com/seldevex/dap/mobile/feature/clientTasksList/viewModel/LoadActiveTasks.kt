/*
 * Marks that active tasks are being loaded; it carries no data.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

data object LoadActiveTasks: ClientTasksListViewModelState()
