/*
 * Navigation targets for the address step; the push-permission, phone-input and back routes take a
 * NavHostController, while the onboarding-step and main-navigation routes take none.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType

interface IOnboardingAddressSelectorRouter {
    fun routOnboardingUnregister(step: OnboardingStepType)
    fun routMainBottomNav()
    fun routPushPermissionRequest(hostController: NavHostController)
    fun routPhoneInput(hostController: NavHostController)
    fun routBack(hostController: NavHostController)
}
