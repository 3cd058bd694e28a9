/*
 * Turns navigation requests from the main bottom-nav screen into concrete actions. These are route
 * strings handed to the activity's safeNavigate with a caller-supplied NavHostController, explicit
 * intents built by other screens' newIntent factories, system intents for the dialer, links and
 * app settings, a map-app picker sheet, and clipboard writes. MainRouter keeps only the
 * MainActivity it was built with, using it as context, package manager, fragment manager and
 * launcher, so it should live no longer than that activity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.router

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.ExecutorNotSelfEmploymentActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.IMainRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity
import com.seldevex.dap.mobile.uikit.dialogs.map.BottomSheetMapDialog
import com.seldevex.dap.mobile.uikit.dialogs.map.data.IntentApplication
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus


import timber.log.Timber

class MainRouter(private val activity: MainActivity) : IMainRouter {

    override fun routTutorial(item: String, hostController: NavHostController) {
        // The item is inserted as-is as the route's last path segment.
        activity.safeNavigate(hostController, "Tutorial/$item")
    }

    override fun routCompletedTasks(hostController: NavHostController) {
        // The segment is the string form of TaskStatus.Completed, so the route matches whatever
        // that value prints as.
        activity.safeNavigate(hostController, "Tasks/${TaskStatus.Completed}")
    }

    override fun routActiveTasks(hostController: NavHostController) {
        activity.safeNavigate(hostController, "Tasks/${TaskStatus.Active}")
    }

    override fun routWalletProfile(hostController: NavHostController) {
        activity.safeNavigate(hostController, "ProfileWallet")
    }

    override fun routTask(id: Int) {
        // Opens the task card with activityNeedStart false; routTaskStart differs only by passing
        // true.
        activity.startActivity(
            TaskCardActivity.newIntent(
                context = activity,
                activityWorkflowId = id,
                activityNeedStart = false
            )
        )
    }

    override fun routTask(id: Int, navController: NavHostController) {
        // Marks the source as an active task and leaves activityNeedStart at the factory's
        // default.
        val intent = TaskCardActivity.newIntent(
            context = activity,
            activityWorkflowId = id,
            source = TaskStatusType.Active

        )
        activity.startActivity(intent)
    }

    override fun routTaskStart(id: Int) {
        val intent = TaskCardActivity.newIntent(
            context = activity,
            activityWorkflowId = id,
            activityNeedStart = true
        )
        activity.startActivity(intent)
    }

    override fun routTaskSupport(initMessage: String) {
        activity.startActivity(
            SupportActivity.newIntent(
                activity,
                initMessage
            )
        )
    }

    override fun routNotSelfEmployment() {
        activity.startActivity(
            ExecutorNotSelfEmploymentActivity.newIntent(
                context = activity
            )
        )
    }

    override fun routSupport() {
        activity.startActivity(
            SupportActivity.newIntent(
                context = activity
            )
        )
    }

    override fun routSupport(hostController: NavHostController) {
        activity.safeNavigate(hostController, "SupportChat")
    }

    override fun routArbitrationTask(idTask: Int) {
        // Wraps only the id in a WorkItem; other fields take that class's defaults.
        activity.startActivity(WorkDetailsActivity.newIntent(activity, WorkItem(idTask)))
    }

    override fun routPaymentsHistory(availableSum: Float, hostController: NavHostController) {
        // The amount uses Kotlin's Float formatting, so 1500f gives "WalletTransactions/1500.0".
        activity.safeNavigate(
            hostController,
            "WalletTransactions/$availableSum"
        )
    }

    override fun routPush(intent: Intent) {
        activity.startActivity(intent)
    }

    override fun routToMap(intent: Intent) {
        activity.startActivity(intent)
    }

    override fun routToMap(latitude: Double, longitude: Double, place: String) {

        // The place is URI-encoded for the query, so 55.75, 37.62 and "Red Square" give
        // "geo:55.75,37.62?q=Red%20Square".
        val location = "geo:$latitude,$longitude?q=${Uri.encode(place)}"
        val gmmIntentUri = Uri.parse(location)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        val apps = arrayListOf<IntentApplication>()
        // Lists every installed activity that can handle this geo intent, to build one choice per
        // app.
        val resolveInfos = activity.packageManager.queryIntentActivities(mapIntent, 0)
        if (resolveInfos.isNotEmpty()) {
            for (info in resolveInfos) {
                // A new intent is made per app because setPackage mutates it, and sharing one
                // would pin all entries to the last package.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("geo:$latitude,$longitude?q=${Uri.encode(place)}")
                )
                intent.setPackage(info.activityInfo.packageName)
                apps.add(IntentApplication(intent, info))
            }
        }
        // The sheet is shown even when no app resolved, in which case it receives an empty list.
        BottomSheetMapDialog.newInstance(apps, place)
            .show(activity.supportFragmentManager, "BottomSheetMapDialog")
    }

    override fun routPhone(phone: String) {
        // ACTION_DIAL only pre-fills the dialer and does not place a call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }

        // Wrapped in a chooser with an empty title.
        activity.startActivity(Intent.createChooser(intent, ""))
    }

    override fun routTelegram(link: String) {
        // The link is parsed unchanged, so its scheme decides which apps appear in the chooser.
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        activity.startActivity(Intent.createChooser(intent, ""))
    }

    override fun routSettingsBottomNav() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any launch failure is logged rather than thrown, so the user stays on the current
        // screen.
        try {
            activity.startActivity(intent)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    override fun routCopyTaskId(id: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null label is allowed; the new clip replaces whatever was on the clipboard.
        val clip = ClipData.newPlainText(null, id)
        clipboard.setPrimaryClip(clip)
    }

    override fun routCopyLink(link: String) {
        // Copying is delegated to the activity, unlike routCopyTaskId, which writes the clipboard
        // directly.
        activity.openCopyLink(link)
    }


}
