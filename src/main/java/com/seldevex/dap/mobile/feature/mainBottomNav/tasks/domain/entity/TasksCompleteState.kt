package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

/**
 * Task rows grouped by section title; this was the last page.
 */
data class TasksCompleteState(val items: Map<String, List<TasksItem>>) : TasksState()
