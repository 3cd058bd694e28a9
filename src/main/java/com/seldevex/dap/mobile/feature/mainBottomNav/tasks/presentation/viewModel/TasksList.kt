/*
 * TasksViewModelState subtype that carries lists of TasksItem keyed by String, plus an isReload
 * flag.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

data class TasksList(
    val items: Map<String, List<TasksItem>>,
    val isReload: Boolean
) : TasksViewModelState()
