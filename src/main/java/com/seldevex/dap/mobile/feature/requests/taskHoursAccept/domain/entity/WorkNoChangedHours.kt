package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity

/**
 * Hour count with break time, marking the unchanged-hours case, with the same fields as
 * WorkChangedHours.
 */
data class WorkNoChangedHours(val hours: Int, val breakTime: Int) : WorkChangeHoursState()
