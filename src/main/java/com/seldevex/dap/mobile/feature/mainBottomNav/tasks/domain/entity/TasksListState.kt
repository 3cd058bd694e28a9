package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

/**
 * Task rows grouped by section title; paging goes on.
 */
data class TasksListState(val items: Map<String, List<TasksItem>>) : TasksState()
