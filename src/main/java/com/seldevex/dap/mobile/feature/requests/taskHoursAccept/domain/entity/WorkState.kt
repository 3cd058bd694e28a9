package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity

/**
 * Sealed base for work states; WorkSuccess is the variant shown here.
 */
sealed class WorkState
