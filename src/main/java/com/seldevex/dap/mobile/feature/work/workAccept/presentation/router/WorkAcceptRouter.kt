/*
 * Turns navigation requests from the accept screen into actions on the owning WorkAcceptActivity.
 * One route only returns to the main bottom navigation. The other does the same and then opens the
 * system calendar's insert-event screen, prefilled with the given times, title, description and
 * place.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.presentation.router

import android.content.Intent
import android.provider.CalendarContract
import com.seldevex.dap.mobile.feature.work.workAccept.IWorkAcceptRouter
import com.seldevex.dap.mobile.feature.work.workAccept.WorkAcceptActivity

class WorkAcceptRouter(
    private val activity: WorkAcceptActivity
) : IWorkAcceptRouter {

    override fun routCalendarBottomNav(
        startTime: Long,
        endTime: Long,
        title: String,
        description: String,
        place: String
    ) {
        // The activity goes back to its main navigation first, and the calendar insert screen is
        // then started from that same activity.
        activity.returnToMainBottomNav()
        activity.startActivity(getCalendarIntent(startTime, endTime, title, description, place))
    }

    override fun routMainBottomNav() {
        activity.returnToMainBottomNav()
    }

    private fun getCalendarIntent(
        startTime: Long,
        endTime: Long,
        title: String,
        description: String,
        place: String,
    ) = Intent(Intent.ACTION_INSERT).apply {
        type = "vnd.android.cursor.item/event"
        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
        putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
        // Setting all-day to false makes the event use the exact begin and end times, not whole
        // days.
        putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
        putExtra(CalendarContract.Events.TITLE, title)
        putExtra(CalendarContract.Events.DESCRIPTION, description)
        putExtra(CalendarContract.Events.EVENT_LOCATION, place)
    }
}
