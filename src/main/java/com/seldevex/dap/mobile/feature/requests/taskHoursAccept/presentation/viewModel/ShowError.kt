/*
 * Hours screen state carrying an error message.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data class ShowError(val message: String) : TaskHoursAcceptViewModelState()
