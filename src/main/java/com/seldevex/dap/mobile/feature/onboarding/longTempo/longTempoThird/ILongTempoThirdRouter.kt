/*
 * Navigation targets for the third step: phone input, the next step, or back.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird

import androidx.navigation.NavHostController

interface ILongTempoThirdRouter {
    fun routPhoneInput(hostController: NavHostController)
    fun routNext(hostController: NavHostController)
    fun routBack(hostController: NavHostController)
}
