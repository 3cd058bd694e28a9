/*
 * Closes the days-of-week activity in one of two ways. It either finishes without a result, or
 * sets RESULT_OK with the items under "daysOfWeek", the same key newIntent uses.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.router

import android.app.Activity
import android.content.Intent

import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.feature.project.daysOfWeek.DaysOfWeekActivity
import com.seldevex.dap.mobile.feature.project.daysOfWeek.IDaysOfWeekRouter

internal class DaysOfWeekRouter(private val activity: DaysOfWeekActivity) : IDaysOfWeekRouter {

    override fun routBack() {
        activity.finish()
    }

    override fun routBack(items: List<DayOfWeekItem>) {
        val resultIntent = Intent()
        resultIntent.putParcelableArrayListExtra("daysOfWeek", ArrayList<DayOfWeekItem>(items))
        // The result must be set before finish, so that the calling screen receives it.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
