package com.seldevex.dap.mobile.storage.data.database.entity.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is set by the caller (see ChatMessagesWithFilesDao.save). The text fields default to empty
 * strings but may still hold null.
 */
@Entity(tableName = "chat_messages")
data class ChatMessageEntity(
    @PrimaryKey
    var id: Long = 0,
    var date: String? = "",
    var role: String? = "",
    var avatarUrl: String? = "",
    var text: String? = "",
    @ColumnInfo(name = "userName")
    var jabberName: String? = "",
    var lastName: String? = "",
    var firstName: String? = "",
    @ColumnInfo(name = "userId")
    var uuid: String? = "",
    var type: String? = ChatMessageEntityType.SUPPORT.value,
    var roomId: String? = ""
)
