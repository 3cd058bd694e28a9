/*
 * A single data-less state instance of the task-hours acceptance view model.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data object ShowLoader : TaskHoursAcceptViewModelState()
