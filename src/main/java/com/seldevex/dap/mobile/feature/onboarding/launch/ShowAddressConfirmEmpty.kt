package com.seldevex.dap.mobile.feature.onboarding.launch

fun OnboardingActivity.showAddressConfirmEmpty() {
    // Passes an empty address, where confirmAddress passes address.address.
    addressViewModelScreen.item = onboardingAddressResource.getAddressConfirmItem("")
    addressViewModel.eventShowScreen()
    addressViewModel.setSavedLocationAutomatic()
}
