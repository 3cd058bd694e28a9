/*
 * TasksViewModelState subtype that holds a single Boolean flag named show.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

data class TasksBottomLoad(
    val show: Boolean
) : TasksViewModelState()
