package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity

/**
 * Sealed base for hours states; its shown variants are data objects.
 */
sealed class WorkHoursState
