/*
 * Turns navigation requests from the not-self-employed screen into actions on the one activity
 * passed in. These actions are closing the screen, launching an external app or its store page,
 * opening a browser or the support chat, and handing a link back to the activity for copying.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.router

import android.content.Intent
import android.net.Uri

import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.IExecutorNotSelfEmploymentRouter
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.ExecutorNotSelfEmploymentActivity
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity

import timber.log.Timber

class ExecutorNotSelfEmploymentRouter(
    private val activity: ExecutorNotSelfEmploymentActivity
) : IExecutorNotSelfEmploymentRouter {

    override fun routBack() {
        activity.finish()
    }

    override fun routMyTax() {
        // The package manager returns null when the package is not installed or has no launcher
        // activity.
        var launchIntent: Intent? = activity.packageManager.getLaunchIntentForPackage(FNS_PACKAGE_NAME)

        if (launchIntent == null) {
            launchIntent = Intent(Intent.ACTION_VIEW)
            launchIntent.data = Uri.parse("market://details?id=$FNS_PACKAGE_NAME")
        }
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            activity.startActivity(launchIntent)
        } catch (e: Exception) {
            // If starting the intent throws, the error is logged and the same intent is offered
            // through a system chooser with an empty title.
            Timber.e(e)
            val chooser = Intent.createChooser(launchIntent, "")
            activity.startActivity(chooser)
        }
    }

    override fun routSelfEmploymentTutorial(link: String) {
        activity.startActivity(BrowserActivity.newIntent(activity, link))
    }

    override fun routSupportBottomNav() {
        activity.startActivity(SupportActivity.newIntent(activity))
    }

    override fun routCopyLink(link: String) {
        activity.openCopyLink(link)
    }

    companion object {
        private const val FNS_PACKAGE_NAME = "com.gnivts.selfemployed"
    }
}
