/*
 * Declares the push operations PushManager calls: sending the permission flag and token to the
 * server, unsubscribing, storing, reading and clearing the token, handing it to the Galvenor
 * service, and resolving an incoming PushMessage into a PushState.
 */
package com.seldevex.dap.mobile.push

import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import com.seldevex.dap.mobile.core.domain.entity.models.push.PushMessage
import com.seldevex.dap.mobile.push.domain.entity.PushSendState
import com.seldevex.dap.mobile.push.domain.entity.PushState
import com.seldevex.dap.mobile.push.domain.entity.PushUnsubscribeEntity

interface IPushInteractor {

    suspend fun updatePushData(isNotificationsEnabled: Boolean, pushToken: String): PushSendState

    suspend fun unsubscribePush(data:  String): PushUnsubscribeEntity

    fun updateGalvenorPushToken(token: String, service: GalvenorPushService)

    fun getPushToken() : String

    fun savePushToken(token: String)

    /**
     * PushManager calls this after a successful unsubscribe and before it subscribes the new
     * token.
     */
    fun clearPushToken()

    suspend fun checkPermissionEnabled(pushPermissionGrantedNow: Boolean, force: Boolean)

    fun checkPushIsCommon(pushMessage: PushMessage): Boolean

    suspend fun requestIntent(pushMessage: PushMessage): PushState
}
