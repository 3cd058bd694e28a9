/*
 * Declares the suspending calls for chat user info, message lists and marking messages, each
 * returning a result entity rather than throwing; MessagesController implements it by delegating
 * every call to IMessagesInteractor.
 */
package com.seldevex.dap.mobile.network.controller.messages

import com.seldevex.dap.mobile.network.controller.messages.entity.MessageSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.messages.entity.MessagesDataNetworkEntity
import com.seldevex.dap.mobile.network.controller.messages.entity.UserInfoChatDetailsNetworkEntity

interface IMessagesController {
    suspend fun getChatUserInfo(uuid: String): UserInfoChatDetailsNetworkEntity
    suspend fun getMessages(uuid: String): MessagesDataNetworkEntity
    suspend fun getMessagesV2(uuid: String): MessagesDataNetworkEntity
    /**
     * The list holds the integer ids of the messages to mark for this uuid.
     */
    suspend fun markMessages(uuid: String, messages: List<Int>): MessageSimpleNetworkEntity
}
