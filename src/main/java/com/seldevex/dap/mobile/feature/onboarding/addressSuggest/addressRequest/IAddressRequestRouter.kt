/*
 * Declares the navigation targets the address-request interactor uses, where methods taking a
 * NavHostController navigate within that controller.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType

internal interface IAddressRequestRouter {

    /**
     * The address arrives already mapped to a String by the interactor, not as an Address object.
     */
    fun routAddressConfirm(
        hostController: NavHostController,
        address: String,
        isAuto: Boolean
    )

    fun routAddressSuggest(result: ActivityResultLauncher<Intent>)

    fun routBack(hostController: NavHostController)

    fun routMainBottomNav()

    fun routOnboardingUnregister(step: OnboardingStepType)

    fun routPushPermissionRequest(hostController: NavHostController)

    fun routPhoneInput(hostController: NavHostController)


}
