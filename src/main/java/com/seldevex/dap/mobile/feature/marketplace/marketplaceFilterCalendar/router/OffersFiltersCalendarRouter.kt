/*
 * Closes OffersFiltersActivity with one of two results: RESULT_FIRST_USER after filters are
 * stored, or RESULT_OK carrying the chosen dates.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.router

import android.app.Activity
import android.content.Intent
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.IMarketplaceFilterCalendarRouter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.OffersFiltersActivity
import java.util.Date

class OffersFiltersCalendarRouter(
    private val activity: OffersFiltersActivity
) : IMarketplaceFilterCalendarRouter {

    override fun routBack() {
        activity.setResult(Activity.RESULT_FIRST_USER)
        activity.finish()
    }

    override fun routBackWithResult(startDate: Date?, endDate: Date?) {
        // Each date goes in as milliseconds since the epoch under the CALENDAR_START_DATE and
        // CALENDAR_END_DATE keys, so the receiver must read them back as long values with those
        // keys.
        val intentOut = Intent()
        intentOut.putExtra(
            "CALENDAR_START_DATE",
            startDate?.time
        )
        intentOut.putExtra(
            "CALENDAR_END_DATE",
            endDate?.time
        )
        activity.setResult(Activity.RESULT_OK, intentOut)
        activity.finish()
    }
}
