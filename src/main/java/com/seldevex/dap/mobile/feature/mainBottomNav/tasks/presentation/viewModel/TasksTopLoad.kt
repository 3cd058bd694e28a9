/*
 * A TasksViewModelState subclass whose only data is the Boolean show.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

data class TasksTopLoad(
    val show: Boolean
) : TasksViewModelState()
