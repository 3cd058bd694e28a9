/*
 * Singleton TasksViewModelState subtype that carries no data, so every reference to it is equal.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

data object EmptyTasksState : TasksViewModelState()
