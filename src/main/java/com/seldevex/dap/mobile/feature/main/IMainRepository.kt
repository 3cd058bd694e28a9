/*
 * Defines suspending network-backed calls for the main feature: chat user details by uuid, push
 * unsubscription with both tokens, and the call center number, each returned as a domain entity.
 */
package com.seldevex.dap.mobile.feature.main

import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.UserChatDetailsEntity

interface IMainRepository {
    suspend fun getChatUserInfo(uuid: String): UserChatDetailsEntity
    suspend fun unsubscribePush(authToken: String, pushToken: String): UnsubscribePushEntity
    suspend fun getCallCenterNumber(): CallCenterEntity
}
