/*
 * Declares the same four calls as IMessagesController, one layer lower. MessagesInteractor
 * implements them by calling the Retrofit repository and turning each HTTP response or thrown
 * exception into a success or error entity.
 */
package com.seldevex.dap.mobile.network.controller.messages

import com.seldevex.dap.mobile.network.controller.messages.entity.MessageSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.messages.entity.MessagesDataNetworkEntity
import com.seldevex.dap.mobile.network.controller.messages.entity.UserInfoChatDetailsNetworkEntity

interface IMessagesInteractor {
    suspend fun getChatUserInfo(uuid: String): UserInfoChatDetailsNetworkEntity
    suspend fun getMessages(uuid: String): MessagesDataNetworkEntity
    suspend fun getMessagesV2(uuid: String): MessagesDataNetworkEntity
    suspend fun markMessages(uuid: String, messages: List<Int>): MessageSimpleNetworkEntity
}
