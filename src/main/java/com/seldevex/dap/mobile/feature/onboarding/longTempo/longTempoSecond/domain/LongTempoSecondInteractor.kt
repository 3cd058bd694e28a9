/*
 * Forwards navigation from the second long tempo onboarding step to the injected router. The
 * NavHostController is passed through unchanged, and this class keeps no state and adds no logic
 * of its own, so any navigation rule belongs in the router.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.ILongTempoSecondInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.ILongTempoSecondRouter
import javax.inject.Inject

internal class LongTempoSecondInteractor @Inject constructor(
    private val router: ILongTempoSecondRouter
) : ILongTempoSecondInteractor {

    override fun goNext(hostController: NavHostController) {
        router.routNext(hostController)
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }
}
