/*
 * State holding a WorkItem, an isStart flag and a photoName string; it is ShowJobWorkHint plus the
 * name.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

internal data class ShowJobNamedWorkHint(
    val work: WorkItem,
    val isStart: Boolean,
    val photoName: String
) : TasksCardViewModelState()
