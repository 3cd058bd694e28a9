/*
 * Prepares the offerta screen by passing nextScreenType, phone and fromSmsInput to the view model
 * and resetting the selected flag to false before the item is set.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType

fun OnboardingActivity.setupNewOfferta(
    nextScreenType: OffertaNextScreenType,
    phone: String,
    fromSmsInput: Boolean
) {
    offertaViewModel.setupData(nextScreenType, phone, fromSmsInput)
    offertaViewModelScreen.setOffertaSelected(false)
    // Same as setupOfferta, but always uses newOnboardingItem whatever
    // onboardingViewModel.getUserRole() is.
    offertaViewModelScreen.setItem(offertaResource.getNewOnboardingItem())
}
