/*
 * Declares forward and back navigation actions, each performed on the NavHostController the caller
 * passes in.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst

import androidx.navigation.NavHostController

interface ILongTempoFirstInteractor {
    fun goNext(hostController: NavHostController)
    fun goBack(hostController: NavHostController)
}
