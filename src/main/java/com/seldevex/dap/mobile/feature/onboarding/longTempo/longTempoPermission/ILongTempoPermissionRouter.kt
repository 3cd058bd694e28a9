/*
 * Declares the navigation targets the interactor delegates to; only the settings route needs no
 * NavHostController.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission

import androidx.navigation.NavHostController

interface ILongTempoPermissionRouter {

    fun routNext(hostController: NavHostController)

    fun routAppSettings()

    fun routBack(hostController: NavHostController)

}
