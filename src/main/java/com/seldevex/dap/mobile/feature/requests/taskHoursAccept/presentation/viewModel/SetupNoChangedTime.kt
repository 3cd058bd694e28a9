/*
 * A single shared, data-less state object of the task-hours acceptance view model.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data object SetupNoChangedTime : TaskHoursAcceptViewModelState()
