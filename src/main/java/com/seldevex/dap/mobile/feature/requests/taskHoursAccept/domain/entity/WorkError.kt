/*
 * Error outcome among the work states, holding its message.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity

data class WorkError(val message: String) : WorkState()
