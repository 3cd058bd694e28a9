package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import java.time.ZonedDateTime

/**
 * One tick of the shift timer: the task and the locally counted current time.
 */
internal data class UpdateTimer(val work: WorkItem, val currentDate: ZonedDateTime?) : TasksCardViewModelState()
