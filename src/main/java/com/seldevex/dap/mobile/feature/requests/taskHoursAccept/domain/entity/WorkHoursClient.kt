package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity

/**
 * Singleton variant of WorkHoursState that carries no data of its own.
 */
data object WorkHoursClient : WorkHoursState()
