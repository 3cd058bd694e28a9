package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

/**
 * A full page of tasks, so more may follow.
 */
data class Tasks(val items: List<WorkItem>) : TasksEntity()
