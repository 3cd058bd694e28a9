/*
 * Single state object asking the hours screen to show its message.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data object ShowMessage : TaskHoursAcceptViewModelState()
