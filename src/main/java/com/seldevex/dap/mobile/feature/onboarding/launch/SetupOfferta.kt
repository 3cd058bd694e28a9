package com.seldevex.dap.mobile.feature.onboarding.launch

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType

fun OnboardingActivity.setupOfferta(
    nextScreenType: OffertaNextScreenType,
    phone: String,
    fromSmsInput: Boolean
) {
    offertaViewModel.setupData(nextScreenType, phone, fromSmsInput)
    // Clears any earlier selection, so each setup starts with the offerta unselected.
    offertaViewModelScreen.offertaSelected = false
    // Only EXECUTOR gets newOnboardingItem. Every other role gets item.
    offertaViewModelScreen.item = when (onboardingViewModel.userRole) {
        UserRole.EXECUTOR -> offertaResource.newOnboardingItem
        else -> offertaResource.item
    }
}
