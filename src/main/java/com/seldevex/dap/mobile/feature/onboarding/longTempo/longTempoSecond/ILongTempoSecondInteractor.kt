/*
 * Contract for moving forward or back from the second long tempo onboarding step.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond

import androidx.navigation.NavHostController

interface ILongTempoSecondInteractor {

    fun goNext(hostController: NavHostController)

    fun goBack(hostController: NavHostController)
}
