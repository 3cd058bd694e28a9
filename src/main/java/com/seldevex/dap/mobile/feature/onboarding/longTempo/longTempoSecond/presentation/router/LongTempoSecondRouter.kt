/*
 * Router for the second onboarding step: forward navigation goes through the activity's
 * safeNavigate to the "LongTempoThird" destination, and back navigation pops the host controller's
 * back stack.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.ILongTempoSecondRouter

class LongTempoSecondRouter(private val activity: BaseActivity) :
    ILongTempoSecondRouter {
    override fun routNext(hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            "LongTempoThird"
        )
    }

    override fun routBack(hostController: NavHostController) {
        // Only pops the top entry, so back returns to whatever destination is below it.
        hostController.popBackStack()
    }
}
