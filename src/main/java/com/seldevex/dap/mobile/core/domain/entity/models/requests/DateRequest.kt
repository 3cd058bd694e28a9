/*
 * Holds one date with its grouped vacancy requests and display flags; isSelected and type can
 * still change after construction.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

import java.time.ZonedDateTime

class DateRequest(
    val date: ZonedDateTime,
    val requestList: List<RequestGroupedVacancyItem>,
    val isEmpty: Boolean = false,
    var isSelected: Boolean = false,
    var type: DateRequestType,
    val isOutOfMonth: Boolean = false
)
