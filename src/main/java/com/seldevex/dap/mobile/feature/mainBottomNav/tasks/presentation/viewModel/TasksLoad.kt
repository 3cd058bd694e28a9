/*
 * TasksViewModelState subtype with one Boolean show flag, kept as a type separate from
 * TasksBottomLoad.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

data class TasksLoad(
    val show: Boolean
) : TasksViewModelState()
