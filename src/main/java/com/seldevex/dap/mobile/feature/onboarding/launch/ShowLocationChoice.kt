/*
 * Sets currentLocationRoute to LOCATION_ROUTE, shows the location screen in its Choice state with
 * the address request item, and marks the saved location automatic.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.data.OnboardingLocationState

fun OnboardingActivity.showLocationChoice() {
    currentLocationRoute = OnboardingActivity.LOCATION_ROUTE
    locationViewModelScreen.setItem(onboardingLocationResource.getAddressRequestItem())
    locationViewModel.eventShowScreen(OnboardingLocationState.Choice)
    locationViewModel.setSavedLocationAutomatic()
}
