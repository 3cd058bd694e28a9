/*
 * Turns About-screen navigation requests into Android actions on the hosting BaseActivity. Back
 * either goes through the activity's own handler or moves up a NavHostController after flagging
 * the previous entry. Store review opens a market URI. Links open in an external browser, in
 * BrowserActivity, or through a Browser navigation route.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.presentation.router

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraRouter
import com.seldevex.dap.mobile.feature.browser.BrowserActivity

import timber.log.Timber

class AboutVentraRouter(private val activity: BaseActivity) : IAboutVentraRouter {
    override fun routBack(hostController: NavHostController) {
        // Sets BACK_REQUEST_KEY before navigating up, so the destination can read it. When there
        // is no previous entry, the flag is skipped but navigateUp still runs.
        hostController.previousBackStackEntry?.savedStateHandle?.set("BACK_REQUEST_KEY", true)
        hostController.navigateUp()
    }

    override fun routBack() = activity.onHandleOnBackPressed()

    override fun routAppReview() {
        val uri = Uri.parse(String.format("%s?id=%s", "market://details", activity.packageName))

        val marketAppIntent = Intent(Intent.ACTION_VIEW, uri)

        try {
            activity.startActivity(marketAppIntent)
        } catch (e: Exception) {
            Timber.e(e)
            // If the direct start throws, the error is logged and the same intent is retried
            // through a chooser with an empty title.
            activity.startActivity(Intent.createChooser(marketAppIntent, ""))
        }
    }

    override fun routBrowser(link: String) = activity.openBrowser(link)

    override fun routAppBrowser(link: String, title: String, authEnable: Boolean) {
        val routBrowser = BrowserActivity.newIntent(
            context = activity,
            link = link,
            title = title,
            authEnable = authEnable
        )
        activity.startActivity(routBrowser)
    }

    override fun routAppBrowser(link: String, hostController: NavHostController, authEnable: Boolean) {
        // The route is built as Browser/link/false/authEnable. For example, link x with authEnable
        // true gives Browser/x/false/true.
        activity.safeNavigate(hostController, "Browser/$link/false/$authEnable")
    }
}
