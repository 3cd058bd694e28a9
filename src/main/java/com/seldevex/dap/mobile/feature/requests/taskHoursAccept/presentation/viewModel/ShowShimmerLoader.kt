/*
 * A data-less state object of the task-hours acceptance view model, shown here.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data object ShowShimmerLoader : TaskHoursAcceptViewModelState()
