/*
 * State that pairs a WorkItem with an isStart Boolean; ShowJobNamedWorkHint adds a photoName to
 * these.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

internal data class ShowJobWorkHint(
    val work: WorkItem,
    val isStart: Boolean
) : TasksCardViewModelState()
