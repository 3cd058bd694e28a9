/*
 * Forwards each navigation request unchanged to the injected router. Callers depend only on the
 * interactor interface, while the router decides where forward and back actually lead.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.ILongTempoFirstInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.ILongTempoFirstRouter
import javax.inject.Inject

/**
 * The router comes in through injection and is the only state this class holds.
 */
class LongTempoFirstInteractor @Inject constructor(
    private val router: ILongTempoFirstRouter
): ILongTempoFirstInteractor {
    override fun goNext(hostController: NavHostController) {
        router.routNext(hostController)
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }
}
