/*
 * Turns screen actions into router calls, updating the push permission first on both suspend paths
 * so it is refreshed before leaving or checking.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.ILongTempoPermissionInteractor
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.ILongTempoPermissionRouter
import com.seldevex.dap.mobile.push.PushManager
import javax.inject.Inject

internal class LongTempoPermissionInteractor @Inject constructor(
    private val router: ILongTempoPermissionRouter,
    private val pushManager: PushManager
): ILongTempoPermissionInteractor {

    override suspend fun goNext(hostController: NavHostController) {
        updatePushPermission()
        router.routNext(hostController)
    }


    override fun openAppSettings() {
        router.routAppSettings()
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    /**
     * Updates the permission, then advances only if notifications are enabled; otherwise nothing
     * routes and the screen stays.
     */
    override suspend fun checkPushPermissionEnabled(hostController: NavHostController) {
        updatePushPermission()
        if(pushManager.isNotificationsEnabled()) router.routNext(hostController)
    }

    /**
     * Always passes true; both suspend callers rely on this running before any routing.
     */
    private suspend fun updatePushPermission() {
        pushManager.updatePushPermission(true)
    }

}
