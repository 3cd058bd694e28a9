/*
 * Bundles a work item, a photo name and a start flag into one TasksViewModelState value.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class TasksShowTaskNamedHint(
    val work:  WorkItem,
    val photoName: String,
    val isStart: Boolean
) : TasksViewModelState()
