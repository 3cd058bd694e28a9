/*
 * Sets currentLocationRoute to the address request route, fills the address request screen item,
 * shows it through navController and marks the saved location automatic.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.navigation.NavHostController

fun OnboardingActivity.showAddressRequest(navController: NavHostController) {
    currentLocationRoute = OnboardingActivity.ADDRESS_REQUEST_ROUTE
    addressRequestViewModelScreen.setItem(onboardingLocationResource.getAddressRequestItem())
    addressRequestViewModel.eventShowScreen(navController)
    addressRequestViewModel.setSavedLocationAutomatic()
}
