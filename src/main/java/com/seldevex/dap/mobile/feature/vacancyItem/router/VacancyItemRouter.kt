/*
 * Turns navigation requests from the vacancy screen into Android actions on the single
 * ActivityVacancyItem it holds. These actions are finishing with a result, starting other
 * activities, opening external calendar and map apps through implicit intents, and showing a
 * filtered marketplace sheet. Each method acts on that activity right away, so the activity must
 * still be alive when a method is called. The map route builds a geo URI in getGoogleMapUri and
 * falls back to a chooser when the preferred maps app cannot be started.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.router

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.provider.CalendarContract

import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.MarketplaceListFilteredFragment
import com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity
import com.seldevex.dap.mobile.feature.vacancyItem.ActivityVacancyItem
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemRouter

import timber.log.Timber

class VacancyItemRouter(
    private val activity: ActivityVacancyItem
) : IVacancyItemRouter {
    override fun routBack() {
        // An empty OK result is set before finish(), so the caller's result callback sees
        // RESULT_OK rather than the default canceled result.
        activity.setResult(RESULT_OK, Intent())
        activity.finish()
    }

    override fun routProfile() {
        activity.returnToMainBottomNav()
    }

    override fun routCalendar(
        startTime: Long,
        endTime: Long,
        title: String,
        description: String,
        place: String
    ) {
        // ACTION_INSERT with the event item MIME type opens a calendar app's new-event form filled
        // from these extras, and the user still has to confirm the event.
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = "vnd.android.cursor.item/event"
        // CalendarContract expects these begin and end times as epoch milliseconds.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
        intent.putExtra(CalendarContract.Events.TITLE, title)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description)
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, place)
        activity.startActivity(intent)
    }

    override fun routMap(item: DetailedVacancyItem) {
        // A missing latitude or longitude becomes 0.0, and a null place becomes an empty label, so
        // a URI is always built.
        val uri = getGoogleMapUri(
            item.latitude ?: 0.0,
            item.longitude ?: 0.0,
            item.place.orEmpty()
        )

        // The intent is tied to one maps package chosen by isHuaweiBuild. If that app is not
        // installed, startActivity throws, and the catch opens a chooser for the same URI with no
        // package set.
        Intent(ACTION_VIEW, uri)
            .apply {setPackage(if(isHuaweiBuild) "com.huawei.maps.app" else "com.google.android.apps.maps")}
            .run {
                try {
                    activity.startActivity(this)
                } catch (e: Exception) {
                    Timber.e(e)
                    activity.startActivity(Intent.createChooser(Intent(ACTION_VIEW, uri), ""))
                }
            }
    }

    /**
     * Unlike the task review routes, this route does not finish the current activity, so the
     * vacancy screen stays on the back stack.
     */
    override fun routMainBottomNav() {
        activity.startActivity(
            MainActivity.newIntent(activity)
        )
    }

    override fun routTaskReview(offerId: Int) {
        activity.startActivity(
            TaskReviewActivity.newIntent(activity, offerId)
        )
        // finish() runs after the new activity starts, which takes the vacancy screen off the back
        // stack so Back does not return to it.
        activity.finish()
    }

    override fun routTaskReview(item: DetailedVacancyItem) {
        activity.startActivity(
            TaskReviewActivity.newIntent(activity, item)
        )
        activity.finish()
    }

    override fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        recommenderType: RecommenderType,
        activityId: Int
    ) {
        val tag = "MarketplaceListFilteredFragment"
        val fragment =
            MarketplaceListFilteredFragment.newInstance(
                filters,
                link,
                false,
                false,
                true,
                recommenderType,
                activityId
            )
        // The fragment is shown as a dialog through the activity's supportFragmentManager, and the
        // fixed tag lets it be found again by that name.
        fragment.show(activity.supportFragmentManager, tag)
    }

    /**
     * Builds a geo URI that centres on 0,0 and queries the coordinates with a label in
     * parentheses. For example, 55.7, 37.6 with the place "Park (North)" gives
     * geo:0,0?q=55.7,37.6(Park%20%28North%29).
     */
    private fun getGoogleMapUri(latitude: Double, longitude: Double, locationName: String): Uri {
        // Uri.encode leaves parentheses unescaped, and a literal ")" inside the name would end the
        // label early, so both are percent-encoded by hand.
        val encodedName = Uri.encode(locationName).replace("(", "%28").replace(")", "%29")
        return Uri.parse(
            "geo:0,0?q=$latitude,$longitude($encodedName)"
        )
    }

    companion object {
        /**
         * This is a compile-time fixed value, and with false routMap targets the Google Maps
         * package.
         */
        private val isHuaweiBuild = false
    }
}
