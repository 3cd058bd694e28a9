/*
 * Carries out tutorial navigation through the hosting BaseActivity and the NavHostController
 * passed into each call.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.ITutorialRouter
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity

class TutorialRouter(
    private val activity: BaseActivity
) : ITutorialRouter {
    override fun routBack(hostController: NavHostController) {
        // Flags the previous back stack entry with BACK_REQUEST_KEY before going up, so that
        // screen can tell it was returned to from here; if there is no previous entry, the flag is
        // skipped and navigation still happens.
        hostController.previousBackStackEntry?.savedStateHandle?.set("BACK_REQUEST_KEY", true)
        hostController.navigateUp()
    }

    override fun routSupport() {
        // Opens support as its own activity, outside any nav graph.
        activity.startActivity(SupportActivity.newIntent(activity))
    }

    override fun routSupport(hostController: NavHostController) {
        activity.safeNavigate(hostController, "SupportChat")
    }

    override fun routCopyLink(link: String) {
        activity.openCopyLink(link)
    }
}
