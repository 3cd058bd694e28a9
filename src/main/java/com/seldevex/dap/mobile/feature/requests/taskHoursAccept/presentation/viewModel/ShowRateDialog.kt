/*
 * A state object with no fields, in the task-hours acceptance state hierarchy.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data object ShowRateDialog : TaskHoursAcceptViewModelState()
