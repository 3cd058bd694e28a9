/*
 * Router contract that performs forward and back navigation on a NavHostController.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond

import androidx.navigation.NavHostController

interface ILongTempoSecondRouter {

    fun routNext(hostController: NavHostController)

    fun routBack(hostController: NavHostController)
}
