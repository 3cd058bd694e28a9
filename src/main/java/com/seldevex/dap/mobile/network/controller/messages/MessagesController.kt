/*
 * Thin adapter that exposes IMessagesController to callers by forwarding each call unchanged to
 * the injected IMessagesInteractor. Result entities and error handling all come from the
 * interactor.
 */
package com.seldevex.dap.mobile.network.controller.messages

import com.seldevex.dap.mobile.network.controller.messages.entity.MessageSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.messages.entity.MessagesDataNetworkEntity
import com.seldevex.dap.mobile.network.controller.messages.entity.UserInfoChatDetailsNetworkEntity
import javax.inject.Inject

class MessagesController @Inject constructor(private val interactor: IMessagesInteractor) : IMessagesController {

    override suspend fun getChatUserInfo(uuid: String) = interactor.getChatUserInfo(uuid)
    override suspend fun getMessages(uuid: String) = interactor.getMessages(uuid)
    /**
     * Only this override states its return type; the others take theirs from the interactor's
     * declared types, which match the interface.
     */
    override suspend fun getMessagesV2(uuid: String): MessagesDataNetworkEntity = interactor.getMessagesV2(uuid)
    override suspend fun markMessages(uuid: String, messages: List<Int>) = interactor.markMessages(uuid, messages)

}
