/*
 * Navigation targets reachable from the onboarding address step; most routes take the
 * NavHostController, while routMainBottomNav and routOnboardingUnregister navigate without one.
 */
package com.seldevex.dap.mobile.feature.onboarding.address

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType

interface IOnboardingAddressRouter {
    fun routAddressSelector(hostController: NavHostController, address: String)
    fun routBack(hostController: NavHostController)
    fun routPushPermissionRequest(hostController: NavHostController)
    fun routPhoneInput(hostController: NavHostController)
    fun routMainBottomNav()
    fun routOnboardingUnregister(step: OnboardingStepType)
}
