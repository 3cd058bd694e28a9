/*
 * Holds one vacancy's display data. The default date is read from the clock each time an instance
 * is built without one.
 */
package com.seldevex.dap.mobile.uikit.block.data

import java.time.ZonedDateTime

data class VacancyItem(
    val id: Long = 0L,
    val brandName: String = "",
    val distance: String = "",
    val categoryName: String = "",
    val address: String = "",
    val cost: Double = 0.0,
    val costMonthString: String = "",
    val scheduleName: String = "",
    val isResponded: Boolean = false,
    val keySkills: List<String> = ArrayList(),
    val date: ZonedDateTime = ZonedDateTime.now()
)
