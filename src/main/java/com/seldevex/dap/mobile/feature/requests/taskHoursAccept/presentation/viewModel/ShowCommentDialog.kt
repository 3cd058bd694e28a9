/*
 * A data-less state object of the acceptance view model, with a single instance.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data object ShowCommentDialog : TaskHoursAcceptViewModelState()
