/*
 * Handles every navigation request from the task review feature through the single activity it
 * holds. Most methods launch activities, open a dialog or call activity helpers. The overloads
 * that take a NavHostController instead pass string routes to the activity's safeNavigate.
 * Returning to the main screen starts MainActivity before finishing this activity, while the
 * filtered variant only finishes.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.router

import android.content.Intent
import android.provider.CalendarContract
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRouter
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.TutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

class TaskReviewRouter(
    private val activity: BaseActivity,
) : ITaskReviewRouter {

    override fun routBack() {

        // The main activity is started first and this activity is finished afterwards, so the back
        // stack is never left without a screen to show.
        activity.startActivity(MainActivity.newBackTaskFinishIntent(activity))
        activity.finish()

    }

    override fun routBackFiltered() {

        // No MainActivity intent is sent here, so the user returns to whatever activity lies
        // beneath this one.
        activity.finish()

    }

    override fun routBack(
        hostController: NavHostController,
    ) {

        // Unlike the parameterless routBack, this activity is not finished here, and
        // hostController is not used.
        activity.startActivity(MainActivity.newBackTaskFinishIntent(activity))

    }

    override fun routTutorial(
        item: TutorialsData,
    ) {

        TutorialDialog
            .newInstance(item)
            .show(activity.supportFragmentManager, "TutorialDialog")

    }

    override fun routSelfEmploymentLink(
        link: String,
        hostController: NavHostController,
    ) {

        // The link is placed as raw text into the second route segment, followed by two literal
        // false segments.
        activity.safeNavigate(hostController, "Browser/$link/false/false")

    }

    override fun routTutorial(
        item: String,
        hostController: NavHostController,
    ) {

        activity.safeNavigate(hostController, "Tutorial/$item")

    }

    override fun routSelfEmploymentLink(
        link: String,
    ) {

        activity.startActivity(BrowserActivity.newIntent(activity, link))

    }

    override fun routCalendar(
        startTime: Long,
        endTime: Long,
        title: String,
        description: String,
        place: String,
    ) {

        val intent = Intent(Intent.ACTION_INSERT)

        // This MIME type, combined with ACTION_INSERT, asks a calendar app to open a prefilled
        // new-event editor.
        intent.type = "vnd.android.cursor.item/event"

        // The begin and end extras are read as epoch milliseconds, so both values must be in
        // milliseconds.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
        intent.putExtra(CalendarContract.Events.TITLE, title)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description)
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, place)

        activity.startActivity(intent)

    }

    override fun routSupport() {

        activity.startActivity(SupportActivity.newIntent(activity))

    }

    override fun routCopyLink(
        link: String,
    ) {

        activity.openCopyLink(link)

    }

}
