/*
 * Hours screen state carrying the time text to show.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data class SetupTime(val time: String) : TaskHoursAcceptViewModelState()
