/*
 * Maps the third long-tempo screen's navigation requests to routes: forward moves go through the
 * activity's safeNavigate with fixed route strings, while going back pops the host controller's
 * stack directly.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.ILongTempoThirdRouter

internal class LongTempoThirdRouter(
    private val activity: BaseActivity
) : ILongTempoThirdRouter {

    override fun routNext(hostController: NavHostController) {
        activity.safeNavigate(hostController, "LongTempoPush")
    }

    override fun routPhoneInput(hostController: NavHostController) {
        // The executor role's value fills the phone-input route's path segment.
        activity.safeNavigate(hostController, "PhoneInput/${UserRole.EXECUTOR.value}")
    }

    override fun routBack(hostController: NavHostController) {
        hostController.popBackStack()
    }
}
