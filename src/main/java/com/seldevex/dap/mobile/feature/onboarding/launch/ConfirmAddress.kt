/*
 * Passes a chosen Address to the confirm screen: the screen holder gets its item and address
 * first, then the view model shows it through navController and stores the addressIsAuto flag.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

fun OnboardingActivity.confirmAddress(
    address: Address,
    navController: NavHostController,
    addressIsAuto: Boolean,
) {
    addressConfirmViewModelScreen.setItem(onboardingAddressResource.getAddressConfirmItem(address.address))
    addressConfirmViewModelScreen.setAddress(address)
    addressConfirmViewModel.eventShowScreen(navController)
    addressConfirmViewModel.setAddress(address,addressIsAuto)
}
