/*
 * Turns navigation requests from the address confirmation flow into Android navigation. Moves
 * inside the current graph go through the NavHostController passed in, while leaving the flow
 * starts a new activity from the held BaseActivity. For the main screen and the onboarding
 * restart, the current activity is also finished, so back no longer returns to it. The address
 * suggest screen is opened through a launcher supplied by the caller, so its result goes back to
 * whoever registered that launcher.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.router

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.AddressSuggestActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.IAddressConfirmRouter
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity

class AddressConfirmRouter(
    private val activity: BaseActivity,
): IAddressConfirmRouter {

    override fun routBack(hostController: NavHostController) {
        hostController.navigateUp()
    }

    override fun routPushPermissionRequest(hostController: NavHostController) {
        // The route string must match a destination registered in the navigation graph.
        activity.safeNavigate(hostController, "PushPermissionRequest")
    }

    override fun routAddressSuggest(
        result: ActivityResultLauncher<Intent>,
        address: Address,
    ) {
        val intent = AddressSuggestActivity.newIntent(
            context = activity,
            type = AddressSuggestType.Onboarding,
            address = address,
        )
        activity.launchWithResult(
            launcher = result,
            intent = intent,
        )
    }

    override fun routPhoneInput(hostController: NavHostController) {
        // The role is fixed to EXECUTOR and is appended as the route's path segment after the
        // slash.
        activity.safeNavigate(hostController, "PhoneInput/" + UserRole.EXECUTOR.value)
    }

    override fun routMainBottomNav() {
        activity.startActivity(MainActivity.newStartIntent(activity))
        // Finishing right after starting removes this activity from the back stack.
        activity.finish()
    }

    /**
     * The step to resume is given by the caller, while the role is always EXECUTOR.
     */
    override fun routOnboardingUnregister(step: OnboardingStepType) {
        activity.startActivity(
            OnboardingActivity.newIntent(
                context = activity,
                stepType = step,
                role = UserRole.EXECUTOR,
            )
        )
        activity.finish()
    }
}
