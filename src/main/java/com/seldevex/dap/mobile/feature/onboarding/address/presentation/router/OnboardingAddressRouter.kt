/*
 * Turns address-screen navigation requests into either moves within the onboarding activity's
 * navigation graph or switches to another activity. Moves within the graph pass string routes to
 * the activity's safeNavigate. Leaving the graph starts a new activity and then finishes the
 * current one.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.address.IOnboardingAddressRouter
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity

class OnboardingAddressRouter(
    private val activity: OnboardingActivity
) : IOnboardingAddressRouter {

    override fun routBack(hostController: NavHostController) {
        hostController.navigateUp()
    }

    override fun routPushPermissionRequest(hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            "PushPermissionRequest"
        )
    }

    /**
     * The address is appended verbatim as the route's last segment, so "Main St 5" gives
     * "AddressSelector/Main St 5".
     */
    override fun routAddressSelector(hostController: NavHostController, address: String) {
        activity.safeNavigate(
            hostController,
            "AddressSelector/" + address
        )
    }

    override fun routMainBottomNav() {
        activity.startActivity(MainActivity.newStartIntent(activity))
        // Finishing after the start drops onboarding from the back stack, so Back from the main
        // screen does not return here.
        activity.finish()
    }

    override fun routPhoneInput(hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            "PhoneInput/" + UserRole.EXECUTOR.value
        )
    }

    /**
     * Relaunches OnboardingActivity at the given step, always with the EXECUTOR role, and closes
     * this instance.
     */
    override fun routOnboardingUnregister(step: OnboardingStepType) {
        activity.startActivity(OnboardingActivity.newIntent(activity, step, UserRole.EXECUTOR))
        activity.finish()
    }
}
