/*
 * Accept result for one shift: id, success flag and date, defaulting to now.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import java.time.ZonedDateTime

data class ShiftsAcceptItem(
    val id: Int = 0,
    val success: Boolean = false,
    val date: ZonedDateTime = ZonedDateTime.now()
)
