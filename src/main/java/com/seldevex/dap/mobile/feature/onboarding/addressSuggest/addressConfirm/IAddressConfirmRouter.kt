/*
 * Declares the navigation used by address confirmation. Suggestion opens through an
 * ActivityResultLauncher, while back, phone input and the push-permission request go through a
 * NavHostController. routOnboardingUnregister, which takes an OnboardingStepType, and
 * routMainBottomNav take no controller.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

interface IAddressConfirmRouter {
    fun routAddressSuggest(result: ActivityResultLauncher<Intent>, address: Address)
    fun routBack(hostController: NavHostController)

    fun routOnboardingUnregister(step: OnboardingStepType)
    fun routMainBottomNav()

    fun routPhoneInput(hostController: NavHostController)

    fun routPushPermissionRequest(hostController: NavHostController)
}
