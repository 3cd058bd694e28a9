/*
 * Describes one bonus task by date, brand, address and status; an omitted date defaults to the
 * moment the item is created.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import java.time.ZonedDateTime

data class BonusTaskItem(
    val date: ZonedDateTime = ZonedDateTime.now(),
    val brandName: String = "",
    val address: String = "",
    val status: BonusTaskStatus = BonusTaskStatus.Completed
)
