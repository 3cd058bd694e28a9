package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

/**
 * The last page of tasks: fewer than a full page came back.
 */
data class TasksCompleted(val items: List<WorkItem>) : TasksEntity()
