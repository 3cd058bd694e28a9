/*
 * Contract for the push-permission onboarding step: leaving it, re-checking notification
 * permission, or opening app settings.
 */
package com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest

import androidx.navigation.NavHostController

interface IPushPermissionRequestInteractor {

    suspend fun goMainBottomNav(hostController: NavHostController)

    suspend fun checkPushPermissionEnabled(hostController: NavHostController)

    fun openAppSettings()
}
