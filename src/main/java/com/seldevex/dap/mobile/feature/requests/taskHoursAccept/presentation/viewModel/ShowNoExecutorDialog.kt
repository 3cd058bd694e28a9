/*
 * A data-less view model state, compared by type, so every use is equal.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data object ShowNoExecutorDialog : TaskHoursAcceptViewModelState()
