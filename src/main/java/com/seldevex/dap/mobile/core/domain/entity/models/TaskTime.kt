/*
 * Mutable per-task timing record; every field defaults, so TaskTime() has id 0, zero times, state
 * Empty.
 */
package com.seldevex.dap.mobile.core.domain.entity.models

import com.seldevex.dap.mobile.core.domain.entity.enums.TaskTimeState

data class TaskTime(
    var id: Int = 0,
    var time: Int = 0,
    var timeStop: Int = 0,

    var state: TaskTimeState = TaskTimeState.Empty,

    var isOverbooking: Boolean = false
)
