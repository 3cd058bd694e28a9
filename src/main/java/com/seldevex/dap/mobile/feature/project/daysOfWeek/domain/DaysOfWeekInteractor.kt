/*
 * Passes each back-navigation call straight to the router without changing it. goBack() maps to
 * routBack(), and goBack(items) maps to routBack(items).
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.domain

import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.feature.project.daysOfWeek.IDaysOfWeekInteractor
import com.seldevex.dap.mobile.feature.project.daysOfWeek.IDaysOfWeekRouter
import javax.inject.Inject

internal class DaysOfWeekInteractor @Inject constructor(private val router: IDaysOfWeekRouter): IDaysOfWeekInteractor {

    override fun goBack() {
        router.routBack()
    }

    override fun goBack(items: List<DayOfWeekItem>) {
        router.routBack(items)
    }
}
