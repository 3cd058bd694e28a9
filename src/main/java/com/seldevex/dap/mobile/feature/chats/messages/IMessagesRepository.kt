/*
 * Contract for loading a chat's messages in two request variants and marking messages as read,
 * each identified by a string uuid.
 */
package com.seldevex.dap.mobile.feature.chats.messages

import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MarkReadMessagesEntity
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesDataEntity

interface IMessagesRepository {

    suspend fun getMessages(uuid: String): MessagesDataEntity
    suspend fun getMessagesV2(uuid: String): MessagesDataEntity

    suspend fun markReadMessages(uuid: String, ids: List<Int>): MarkReadMessagesEntity

}
