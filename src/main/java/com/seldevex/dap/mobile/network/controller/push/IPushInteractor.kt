/*
 * Contract for the layer between controller and HTTP repository; it exposes the same two push
 * calls and returns entities in place of Retrofit responses.
 */
package com.seldevex.dap.mobile.network.controller.push

import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkEntity
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserPushData

interface IPushInteractor {
    suspend fun unsubscribePush(token: String?, data: String?): PushNetworkEntity
    suspend fun updatePushData(uuid: String?, request: NetworkUserPushData?): UserSimpleNetworkEntity
}
