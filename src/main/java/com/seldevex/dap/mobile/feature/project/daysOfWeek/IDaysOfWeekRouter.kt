/*
 * Router contract for closing the days-of-week screen, optionally returning items.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek

import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem

internal interface IDaysOfWeekRouter {

    fun routBack()

    fun routBack(items: List<DayOfWeekItem>)
}
