/*
 * TasksViewModelState subtype that pairs a WorkItem with an isStart Boolean flag, and its equality
 * compares both.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class TasksShowTaskHint(
    val work: WorkItem,
    val isStart: Boolean
) : TasksViewModelState()
