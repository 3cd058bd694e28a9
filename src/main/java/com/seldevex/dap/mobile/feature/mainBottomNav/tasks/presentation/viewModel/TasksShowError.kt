/*
 * Singleton TasksViewModelState subtype that carries no error detail or other data.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

data object TasksShowError : TasksViewModelState()
