/*
 * Opens the address selector, then searches it for the given text.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

fun OnboardingActivity.searchAddress(address: String) {
    addressSelectorViewModel.eventShowScreen()
    addressSelectorViewModel.search(address)
}
