/*
 * State bundling a time string, an ITimeState and a TaskStatusType; source comes after the
 * defaulted timeDescription, so a caller that leaves timeDescription out must pass source by name.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.ITimeState

internal data class SetupTime(
    val timeSting: String,
    val state: ITimeState,
    val timeDescription: String = "",
    val source: TaskStatusType,
    val buttonDescription: String = ""
) : TasksCardViewModelState()
