/*
 * State wrapping one WorkItem; its equality and copy follow that item's own equals.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

internal data class SetupJob(
    val work: WorkItem
) : TasksCardViewModelState()
