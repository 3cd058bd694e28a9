/*
 * Room loads a chat message together with every file row whose message_id equals the message's id.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.chat

import androidx.room.Embedded
import androidx.room.Relation

class ChatMessageWithFiles {
    @Embedded
    var chatMessage = ChatMessageEntity()

    @Relation(
        parentColumn = "id",
        entityColumn = "message_id"
    )
    var files: MutableList<FileDataEntity> = mutableListOf()
}
