/*
 * Sends the director-registration success screen's back action to the RoleSelect route through the
 * activity's safeNavigate.
 */
package com.seldevex.dap.mobile.feature.onboarding.directorRegisterSuccess.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.IDirectorRegisterSuccessRouter
import com.seldevex.dap.mobile.helpers.extensions.clearNavOption

class DirectorRegisterSuccessRouter(private val activity: BaseActivity) :
    IDirectorRegisterSuccessRouter {

    override fun routBack(hostController: NavHostController) {
        // Back navigates forward to RoleSelect rather than popping, and passes the options built
        // by clearNavOption().
        activity.safeNavigate(hostController, "RoleSelect", clearNavOption())
    }
}
