/*
 * Singleton TasksViewModelState subtype that carries no data; being a data object gives it a
 * readable toString.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

data object TasksHideLoader : TasksViewModelState()
