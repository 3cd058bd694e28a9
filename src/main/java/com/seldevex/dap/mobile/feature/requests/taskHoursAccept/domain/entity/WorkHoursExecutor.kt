package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity

/**
 * Singleton variant of WorkHoursState; like its siblings, it holds no data.
 */
data object WorkHoursExecutor : WorkHoursState()
