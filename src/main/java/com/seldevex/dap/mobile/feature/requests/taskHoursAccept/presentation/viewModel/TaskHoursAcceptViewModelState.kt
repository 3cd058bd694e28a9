/*
 * The sealed base for all task-hours acceptance view model states; its subclasses must share this
 * package and module.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

sealed class TaskHoursAcceptViewModelState
