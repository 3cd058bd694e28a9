/*
 * Lower-level push calls that take explicit identifiers: a uuid, a Galvenor UUID and an optional
 * phone alongside the permission flag and token, plus unsubscribe by uuid and the Galvenor token
 * handoff.
 */
package com.seldevex.dap.mobile.push

import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import com.seldevex.dap.mobile.push.domain.entity.PushSendState
import com.seldevex.dap.mobile.push.domain.entity.PushUnsubscribeEntity

interface IPushRepository {

    suspend fun updatePushData(
        uuid: String,
        pushAllowed: Boolean,
        galvenorUUID: String,
        pushToken: String,
        phone: String?
    ): PushSendState

    suspend fun unsubscribePush(uuid: String, data: String) : PushUnsubscribeEntity

    fun updateGalvenorPushToken(token: String, service: GalvenorPushService)
}
