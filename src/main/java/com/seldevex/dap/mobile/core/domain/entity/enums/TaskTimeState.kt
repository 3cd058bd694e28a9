/*
 * Time-based states of a task, with no text mapping or lookup.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class TaskTimeState {
    Empty,
    Default,

    Start,
    Started,
    StartedNotStart,
    StartedNotFinish,

    ExpiredCanStart,
    Expired
}
