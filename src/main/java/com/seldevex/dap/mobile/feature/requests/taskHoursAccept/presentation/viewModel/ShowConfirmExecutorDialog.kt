/*
 * A state object without fields for the task-hours acceptance view model.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data object ShowConfirmExecutorDialog : TaskHoursAcceptViewModelState()
