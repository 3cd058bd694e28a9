/*
 * Moves the location onboarding flow between destinations on a NavHostController. Forward moves
 * pass a route name to the activity's safeNavigate, while going back calls navigateUp on the
 * controller directly.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationRouter

class OnboardingLocationRouter(
    private val activity: OnboardingActivity
): IOnboardingLocationRouter {
    override fun routLocationSelector(hostController: NavHostController) {
        activity.safeNavigate(hostController, "LocationSelector")

    }

    override fun routAddress(hostController: NavHostController) {
        activity.safeNavigate(hostController, "Address")
    }

    override fun routBack(hostController: NavHostController) {
        // navigateUp returns false when there is nothing to go up to, and that result is ignored
        // here.
        hostController.navigateUp()

    }
}
