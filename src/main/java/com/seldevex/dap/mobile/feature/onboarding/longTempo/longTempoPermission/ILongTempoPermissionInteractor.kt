/*
 * Declares the permission screen's actions; the suspend ones may do background work before
 * navigating with the given NavHostController.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission

import androidx.navigation.NavHostController

interface ILongTempoPermissionInteractor {

    suspend fun goNext(hostController: NavHostController)

    fun openAppSettings()

    fun goBack(hostController: NavHostController)

    suspend fun checkPushPermissionEnabled(hostController: NavHostController)

}
