/*
 * Same shape as TasksList, with String-keyed TasksItem lists and isReload. Because it is a
 * separate type, the two never compare equal.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

data class TasksListComplete(
    val items: Map<String, List<TasksItem>>,
    val isReload: Boolean
) : TasksViewModelState()
