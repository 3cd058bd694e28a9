/*
 * Carries out the fiscal profile screen's navigation and side effects through a single
 * BaseActivity. These include opening an external app or its store page, the FNS error screen,
 * going back, copying to the clipboard, and opening the browser, a tutorial or support. Several
 * actions come in two forms. One starts an Activity or shows a dialog; the other takes a
 * NavHostController and calls activity.safeNavigate with a string route. Those routes are built by
 * string interpolation, so argument values become path segments.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.presentation.router

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.FNSErrorState
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.FNSAccessErrorActivity
import com.seldevex.dap.mobile.feature.profile.fiscal.IProfileFiscalRouter
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.TutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

import timber.log.Timber

class ProfileFiscalRouter(
    private val activity: BaseActivity,
) : IProfileFiscalRouter {

    override fun routMyTax() {
        // getLaunchIntentForPackage returns null when the app is not installed, which triggers the
        // store-page fallback.
        var intent = activity.packageManager.getLaunchIntentForPackage("com.gnivts.selfemployed")
        if (intent == null) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=com.gnivts.selfemployed")
        }
        // Applied to whichever intent was chosen, launch or store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (ex: Exception) {
            Timber.e(ex)
            activity.startActivity(Intent.createChooser(intent, ""))
        }
    }

    override fun routFNSError() {
        activity.startActivity(FNSAccessErrorActivity.newIntent(activity, FNSErrorState.ProfileFiscal))
        // Finishing removes this screen, so back from the error screen does not return here.
        activity.finish()
    }

    override fun routFNSError(hostController: NavHostController) {
        // Pops the current destination first, so the error route replaces this screen instead of
        // stacking on top of it.
        hostController.navigateUp()
        activity.safeNavigate(hostController, "ProfileFiscalError/ProfileFiscal")
    }

    override fun routBack() {
        activity.finish()
    }

    override fun routBack(hostController: NavHostController) {
        // navigateUp returns false when there is nothing to pop; the user is then sent to the main
        // bottom-navigation route.
        if (!hostController.navigateUp()) {
            activity.safeNavigate(hostController, NavigationItemState.Main.item.route)
        }
    }

    override fun routCopy(codeInn: String) {
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label; only the codeInn text is copied.
        val clip = ClipData.newPlainText(null, codeInn)
        clipboardManager.setPrimaryClip(clip)
    }

    override fun routSelfEmployeeLink(link: String) {
        activity.startActivity(BrowserActivity.newIntent(activity, link))
    }

    override fun routSelfEmployeeLink(link: String, hostController: NavHostController) {
        // The link is inserted unencoded as a route segment, followed by two fixed false
        // arguments.
        activity.safeNavigate(hostController, "Browser/$link/false/false")
    }

    override fun routTutorial(item: TutorialsData) {
        // Shown with the tag "TutorialDialog" on the activity's support fragment manager.
        TutorialDialog.newInstance(item)
            .show(activity.supportFragmentManager, "TutorialDialog")
    }

    override fun routTutorial(item: String, hostController: NavHostController) {
        activity.safeNavigate(hostController, "Tutorial/$item")
    }

    override fun routSupportBottomNav() {
        activity.startActivity(SupportActivity.newIntent(activity))
    }

    override fun routCopyLink(link: String) {
        // Delegates entirely to the activity's openCopyLink.
        activity.openCopyLink(link)
    }

    companion object
}
