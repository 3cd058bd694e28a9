/*
 * Entry holding a nullable date and a nullable vacancy, tagged by a DateRequestItemType.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

import java.time.ZonedDateTime

class DateRequestItem(
    val date: ZonedDateTime?,
    val vacancy: RequestGroupedVacancyItem?,
    val type: DateRequestItemType
)
