/*
 * Carries out navigation for this screen by acting on the ExecutorNotPartnershipActivity it is
 * built with. Support opens a new SupportActivity, the tutorial appears as a dialog fragment, back
 * finishes the activity, and copy-link is handed to the activity's own openCopyLink. Every call
 * uses the activity, so the router must not outlive it.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.router

import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.IExecutorNotPartnershipRouter
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.ExecutorNotPartnershipActivity
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.TutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

class ExecutorNotPartnershipRouter(
    private val activity: ExecutorNotPartnershipActivity
) : IExecutorNotPartnershipRouter {

    override fun routSupport() {
        activity.startActivity(
            SupportActivity.newIntent(activity)
        )
    }

    /**
     * Shows the dialog through the activity's supportFragmentManager under the fixed tag
     * "TutorialDialog". DialogFragment.show commits its transaction asynchronously, so the dialog
     * is not attached yet when this method returns.
     */
    override fun routTutorial(item: TutorialsData) {
        TutorialDialog.newInstance(item).show(
            activity.supportFragmentManager,
            "TutorialDialog"
        )
    }

    override fun routBack() {
        activity.finish()
    }

    override fun routCopyLink(link: String) {
        activity.openCopyLink(link)
    }
}
