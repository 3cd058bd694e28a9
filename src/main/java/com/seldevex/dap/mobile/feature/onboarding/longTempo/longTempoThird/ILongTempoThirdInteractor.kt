/*
 * Contract the third step's view layer calls to move forward or back.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird

import androidx.navigation.NavHostController

interface ILongTempoThirdInteractor {
    fun goNext(hostController: NavHostController)
    fun goBack(hostController: NavHostController)
}
