/*
 * Routes the phone-input step through the host BaseActivity. Confirmation sends the given
 * NavHostController to a route built from phone and retry time, support opens a help bottom sheet,
 * and back closes the activity.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.IDeeplinkPhoneInputRouter

class DeeplinkPhoneInputRouter(
    private val activity: BaseActivity
) : IDeeplinkPhoneInputRouter {

    override fun routConfirmation(hostController: NavHostController, phone: String, retryTime: Int) {
        activity.safeNavigate(
            hostController = hostController,
            route = "SmsInput/${phone}/${retryTime}"
        )
    }

    override fun routSupport() {
        activity.apply {
            val bottomSheet = OfflineHelpFragment.newInstance(HelpScreenType.Auth)
            bottomSheet.show(supportFragmentManager, "OfflineHelpFragment")
        }
    }

    override fun routBack() {
        // Finishing the activity leaves the whole deeplink onboarding activity, not just this
        // screen.
        activity.finish()
    }
}
