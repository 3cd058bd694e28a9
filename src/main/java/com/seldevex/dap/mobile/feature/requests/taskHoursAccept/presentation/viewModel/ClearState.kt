/*
 * A state object of the task-hours acceptance view model that carries no data.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data object ClearState : TaskHoursAcceptViewModelState()
