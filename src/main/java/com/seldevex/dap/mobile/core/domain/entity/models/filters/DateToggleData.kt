/*
 * Groups the date filter options with an optional start and end range and a value string.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import java.time.ZonedDateTime

data class DateToggleData(
    val filters: List<DateFilterData> = listOf(),
    val start: ZonedDateTime? = null,
    val end: ZonedDateTime? = null,
    val value: String = "",
)
