/*
 * Declares the push operations callers use, unsubscribing a token and sending push data, each
 * returning a result entity rather than a raw HTTP response.
 */
package com.seldevex.dap.mobile.network.controller.push

import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkEntity
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserPushData

interface IPushController {
    suspend fun unsubscribePush(token: String?, data: String?): PushNetworkEntity
    suspend fun updatePushData(uuid: String?, request: NetworkUserPushData?): UserSimpleNetworkEntity
}
