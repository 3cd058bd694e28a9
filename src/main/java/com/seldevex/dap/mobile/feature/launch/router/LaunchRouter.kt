/*
 * Turns launch decisions into navigation by starting activities, or showing a dialog fragment,
 * from the LaunchActivity it wraps. Most routes build an intent through the target screen's
 * factory and start it. Both onboarding routes also finish the launch activity, so it leaves the
 * back stack. The force-update path first checks Play Services and the Play Store package. It
 * opens the link directly when an app resolves it, rebuilds a web store address when none does,
 * and otherwise hands the link to a system chooser.
 */
package com.seldevex.dap.mobile.feature.launch.router

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment
import com.seldevex.dap.mobile.feature.launch.ILaunchRouter
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode

import timber.log.Timber

class LaunchRouter(private val activity: LaunchActivity) : ILaunchRouter {

    override fun routForceUpdate(updateLink: String) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(updateLink))
        // The store counts as available only when Play Services report SUCCESS and the store
        // package is installed; without it, the raw link goes straight to a chooser.
        if (checkPlayStoreAvailable()) {
            // A null result means no installed app handles this link, so it is rewritten into a
            // web address a browser can open.
            if (intent.resolveActivity(activity.packageManager) != null) {
                routGooglePlay(updateLink)
            } else {
                routGooglePlayBrowser(updateLink)
            }
        } else {
            activity.startActivity(Intent.createChooser(intent, ""))
        }
    }

    override fun routMain(pushMessage: String?, openShift: Boolean) {
        val intent = ActivityMainPersonal.newIntent(
            context = activity,
            pushMessage = pushMessage,
            needOpenCurrentShift = openShift
        )
        activity.startActivity(intent)
    }

    override fun routMainBottomNav() {
        val intent = MainActivity.newIntent(activity)

        activity.startActivity(intent)
    }

    override fun routMainWithDeeplink(deeplink: String) {
        val intent = ActivityMainPersonal.newDeeplinkIntent(activity, deeplink)
        activity.startActivity(intent)
    }

    override fun routMainWithDeeplinkBottomNav() {
        val intent = MainActivity.newIntent(activity)

        activity.startActivity(intent)
    }

    override fun routOnboardingUnregister(
        stepType: OnboardingStepType,
        userRole: UserRole,
        phone: String
    ) {
        activity.startActivity(OnboardingActivity.newIntent(activity, stepType, userRole, phone))
        // Finishing here keeps the launch screen from reappearing when the user presses back from
        // onboarding.
        activity.finish()
    }

    override fun routSupport() {
        activity.startActivity(SupportActivity.newIntent(activity))
    }

    override fun routContacts() {
        val fragment = OfflineHelpFragment.newInstance(routMode = RoutMode.Default)
        // The tag names this dialog inside the activity's fragment manager so it can be looked up
        // later.
        fragment.show(activity.supportFragmentManager, "OfflineHelpFragment")
    }

    private fun routGooglePlay(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }

    private fun routGooglePlayBrowser(url: String) {
        val browserUrl =
            "https://play.google.com/store/apps/details?id=" + url.substringAfter("=")
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl))
        activity.startActivity(intent)
    }

    private fun checkPlayStoreAvailable(): Boolean {
        var installed = false
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
        ) {
            try {
                // This call throws NameNotFoundException when the store package is absent, which
                // leaves installed false.
                activity.packageManager.getPackageInfo("com.android.vending", 0)
                installed = true
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.d("isPlayStoreInstalled - $e")
            }
        }

        return installed
    }

    override fun routLongTempo() {
        activity.startActivity(
            OnboardingActivity.newIntent(
                activity,
                OnboardingStepType.LongTempoFirst,
                UserRole.EXECUTOR,
                ""
            ).apply {
                // CLEAR_TOP closes any activities above an existing onboarding instance instead of
                // stacking a new one, and NEW_TASK lets the start target a separate task.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
        activity.finish()
    }
}
