/*
 * Turns navigation requests into NavHostController calls: going back moves up one level, and
 * address selection builds an "AddressSelector/" route with the address appended, handing it to
 * the activity's safeNavigate.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.IOnboardingLocationSelectorRouter

class OnboardingLocationSelectorRouter(
    private val activity: OnboardingActivity
): IOnboardingLocationSelectorRouter {

    override fun routBack(hostController: NavHostController) {
        hostController.navigateUp()
    }

    override fun routAddressSelector(hostController: NavHostController, address: String) {
        // The address is inserted as is, so "Main St" yields the route "AddressSelector/Main St".
        activity.safeNavigate(hostController, "AddressSelector/$address")
    }
}
