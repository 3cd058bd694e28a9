/*
 * Turns the onboarding address selector's navigation requests into destination routes on the
 * supplied NavHostController, or into activity switches that replace the current onboarding
 * activity.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.IOnboardingAddressSelectorRouter
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity

class OnboardingAddressSelectorRouter(
    private val activity: OnboardingActivity
): IOnboardingAddressSelectorRouter {

    override fun routBack(hostController: NavHostController) {
        // The flag goes on the previous entry before popping, so that screen can read
        // BACK_REQUEST_KEY from its saved state. If there is no previous entry, the flag is
        // skipped and navigateUp still runs.
        hostController.previousBackStackEntry?.savedStateHandle?.set("BACK_REQUEST_KEY", true)
        hostController.navigateUp()
    }

    override fun routPushPermissionRequest(hostController: NavHostController) {
        activity.safeNavigate(hostController, "PushPermissionRequest")
    }

    override fun routPhoneInput(hostController: NavHostController) {
        // The executor role value is appended as a path segment after the slash.
        activity.safeNavigate(hostController, "PhoneInput/" + UserRole.EXECUTOR.value)
    }

    override fun routMainBottomNav() {
        activity.startActivity(MainActivity.newStartIntent(activity))
        // Finishing after the start keeps this onboarding activity out of back navigation from the
        // main screen.
        activity.finish()
    }

    override fun routOnboardingUnregister(step: OnboardingStepType) {
        activity.startActivity(OnboardingActivity.newIntent(
            context = activity,
            stepType = step,
            role = UserRole.EXECUTOR
        ))
        // Restarts onboarding at the given step with the executor role and finishes this instance,
        // so the old one does not stay behind the new one.
        activity.finish()
    }

}
