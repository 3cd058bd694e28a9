/*
 * Sealed base for view model states; its subclasses must share this package.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

sealed class TasksViewModelState
