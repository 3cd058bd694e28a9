/*
 * Hour count with break time, marking the changed-hours case.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity

data class WorkChangedHours(val hours: Int, val breakTime: Int) : WorkChangeHoursState()
