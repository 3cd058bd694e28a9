/*
 * Groups the duration and start-time filter lists, which are both empty by default.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.timeFilters

data class TimeFilters(
    val timeDurationFilters: List<TimeDurationFilter> = listOf(),
    val timeStartFilters: List<TimeStartFilter> = listOf()
)
