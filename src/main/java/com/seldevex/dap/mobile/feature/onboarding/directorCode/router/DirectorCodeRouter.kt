/*
 * Turns the director-code screen's navigation requests into actions on the host activity. Support
 * starts a separate activity from an intent, registration and next go through safeNavigate with
 * fixed route strings, and back pops the given controller.
 */
package com.seldevex.dap.mobile.feature.onboarding.directorCode.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeRouter
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity

class DirectorCodeRouter(
    private val activity: BaseActivity
) : IDirectorCodeRouter {

    override fun routSupport() {
        val intent = SupportActivity.newIntent(activity)
        activity.startActivity(intent)
    }

    override fun routRegistration(hostController: NavHostController) {
        activity.safeNavigate(hostController, "RegistrationClient/Back")
    }

    override fun routNext(hostController: NavHostController) {
        activity.safeNavigate(hostController, "DirectorRegister")
    }

    override fun routBack(hostController: NavHostController) {
        // Unlike the other routes, this skips safeNavigate; popBackStack returns false and changes
        // nothing when there is no entry to pop.
        hostController.popBackStack()
    }
}
