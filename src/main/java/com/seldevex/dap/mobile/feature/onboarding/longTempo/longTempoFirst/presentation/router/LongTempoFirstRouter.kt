/*
 * Carries out navigation for this onboarding step. Forward goes to the LongTempoSecond route
 * through the activity's helper, and back pops the controller's stack.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.ILongTempoFirstRouter

class LongTempoFirstRouter(private val activity: BaseActivity): ILongTempoFirstRouter {
    override fun routNext(hostController: NavHostController) {
        activity.safeNavigate(hostController, "LongTempoSecond")
    }

    override fun routBack(hostController: NavHostController) {
        // If nothing can be popped, popBackStack returns false and the result is ignored here.
        hostController.popBackStack()
    }
}
