/*
 * Marks that the project is being loaded; it carries no data.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

data object LoadProject: ClientTasksListViewModelState()
