package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity

/**
 * Singleton error variant of WorkHoursState, carrying no error details.
 */
data object WorkHoursError : WorkHoursState()
