/*
 * Navigation targets for the push-permission step: main bottom navigation, unregistered onboarding
 * at a given step, phone input on a supplied controller, and app settings.
 */
package com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType

interface IPushPermissionRequestRouter {

    fun routMainBottomNav()

    fun routOnboardingUnregister(step: OnboardingStepType)

    fun routPhoneInput(hostController: NavHostController)

    fun routAppSettings()
}
