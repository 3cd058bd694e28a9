/*
 * Maps address-step onboarding navigation onto the hosting BaseActivity. Moves within the activity
 * go through safeNavigate with a string route on the caller's NavHostController. Leaving
 * onboarding starts another activity and finishes this one. The address picker is launched through
 * the caller's result launcher.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.router

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.AddressSuggestActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.IAddressRequestRouter
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity

class AddressRequestRouter(private val activity: BaseActivity) : IAddressRequestRouter {

    override fun routAddressSuggest(result: ActivityResultLauncher<Intent>) {
        val intent = AddressSuggestActivity.newIntent(activity, AddressSuggestType.Onboarding)
        activity.launchWithResult(result, intent)
    }

    override fun routAddressConfirm(
        hostController: NavHostController,
        address: String,
        isAuto: Boolean
    ) {
        // Both arguments become path segments, e.g. address "Main 5" with isAuto true gives
        // "AddressConfirm/Main 5/true"; single-top stops a repeated call from stacking a second
        // copy when that destination is already on top.
        activity.safeNavigate(hostController, "AddressConfirm/$address/$isAuto",
            NavOptions.Builder().setLaunchSingleTop(true).build())
    }

    override fun routPhoneInput(hostController: NavHostController) {
        activity.safeNavigate(hostController, "PhoneInput/${UserRole.EXECUTOR.value}")
    }

    // Переход на главный экран
    override fun routMainBottomNav() {
        activity.startActivity(MainActivity.newStartIntent(activity))
        // Finishing removes this activity from the back stack, so back from the main screen does
        // not return here.
        activity.finish()
    }

    override fun routPushPermissionRequest(hostController: NavHostController) {
        activity.safeNavigate(hostController, "PushPermissionRequest")
    }

    override fun routBack(hostController: NavHostController) {
        hostController.navigateUp()
    }

    override fun routOnboardingUnregister(step: OnboardingStepType) {
        // Restarts onboarding at the given step, always for the executor role, and finishing drops
        // the current activity.
        activity.startActivity(OnboardingActivity.newIntent(activity, step, UserRole.EXECUTOR))
        activity.finish()
    }

}
