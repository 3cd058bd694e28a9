/*
 * Sets up the phone input view model for the given role and optional section, opens the screen and
 * refreshes the push permission state; for client users it also records the phone route and shows
 * the push dialog.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole

internal fun OnboardingActivity.openPhoneInput(
    role: String,
    section: MainSectionType?,
) {
    phoneInputViewModel.init(role, section)
    phoneInputViewModel.openScreen()
    phoneInputViewModel.updatePushPermission()
    if (onboardingViewModel.getUserRole() == UserRole.CLIENT) {
        currentNotificationRoute = OnboardingActivity.PHONE_ROUTE
        showPushDialog()
    }
}
