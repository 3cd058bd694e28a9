/*
 * Prepares the offerta screen with the given data, clears the selected flag and picks the screen
 * item by user role.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType

fun OnboardingActivity.setupOfferta(
    nextScreenType: OffertaNextScreenType,
    phone: String,
    fromSmsInput: Boolean
) {
    offertaViewModel.setupData(nextScreenType, phone, fromSmsInput)
    offertaViewModelScreen.setOffertaSelected(false)
    // EXECUTOR gets the new onboarding item; every other role gets the regular item.
    offertaViewModelScreen.setItem(when (onboardingViewModel.getUserRole()) {
        UserRole.EXECUTOR -> offertaResource.getNewOnboardingItem()
        else -> offertaResource.getItem()
    })
}
