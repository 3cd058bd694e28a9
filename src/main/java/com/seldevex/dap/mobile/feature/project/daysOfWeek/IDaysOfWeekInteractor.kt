/*
 * Navigation contract for leaving the days-of-week screen, with or without items.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek

import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem

interface IDaysOfWeekInteractor {

    fun goBack()

    fun goBack(items: List<DayOfWeekItem>)

}
