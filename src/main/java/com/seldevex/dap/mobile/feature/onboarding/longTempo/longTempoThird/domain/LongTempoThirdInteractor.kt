/*
 * Picks the third step's forward route from notification state, and passes back requests straight
 * to the router.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.ILongTempoThirdInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.ILongTempoThirdRouter
import com.seldevex.dap.mobile.push.PushManager
import javax.inject.Inject

class LongTempoThirdInteractor @Inject constructor(
    private val router: ILongTempoThirdRouter,
    private val pushManager: PushManager,
) : ILongTempoThirdInteractor {

    override fun goNext(hostController: NavHostController) {
        // If notifications are enabled, the flow goes to phone input. Otherwise it goes to the
        // router's next step.
        if (pushManager.isNotificationsEnabled()) {
            router.routPhoneInput(hostController)
        } else {
            router.routNext(hostController)
        }
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }
}
