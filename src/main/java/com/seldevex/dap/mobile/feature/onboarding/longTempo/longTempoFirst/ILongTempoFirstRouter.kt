/*
 * Declares forward and back routing steps, each acting on the NavHostController it is given.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst

import androidx.navigation.NavHostController

interface ILongTempoFirstRouter {
    fun routNext(hostController: NavHostController)
    fun routBack(hostController: NavHostController)
}
