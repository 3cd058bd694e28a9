/*
 * Shows the address screen with a blank confirm item and marks the saved location automatic.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

fun OnboardingActivity.showAddressConfirmEmpty() {
    addressViewModelScreen.setItem(onboardingAddressResource.getAddressConfirmItem(""))
    addressViewModel.eventShowScreen()
    addressViewModel.setSavedLocationAutomatic()
}
