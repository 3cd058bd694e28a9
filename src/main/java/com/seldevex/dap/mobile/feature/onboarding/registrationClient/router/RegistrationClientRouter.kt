/*
 * Carries out client registration navigation through the hosting activity and a NavHostController.
 */
package com.seldevex.dap.mobile.feature.onboarding.registrationClient.router

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.IRegistrationClientRouter
import com.seldevex.dap.mobile.helpers.extensions.clearNavOption

class RegistrationClientRouter(
    private val activity: BaseActivity,
): IRegistrationClientRouter {
    override fun routRegistration(link: String) {
        // ACTION_VIEW hands the parsed link to whatever app the system resolves for it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        activity.startActivity(intent)
    }

    override fun routBack(hostController: NavHostController) {
        // popBackStack returns false when nothing can be popped; that result is not checked here.
        hostController.popBackStack()
    }

    override fun routBack(hostController: NavHostController, backRoute: String) {
        activity.safeNavigate(hostController, backRoute ,clearNavOption())
    }
}
