package com.seldevex.dap.mobile.storage.data.database.entity.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the next key on insert. The text fields default to empty strings but
 * may still hold null.
 */
@Entity(tableName = "chat_messages")
data class ChatMessageEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var date: String? = "",
    var role: String? = "",
    @ColumnInfo(name = "avatar_url")
    var avatarUrl: String? = "",
    var text: String? = "",
    @ColumnInfo(name = "jabber_name")
    var jabberName: String? = "",
    @ColumnInfo(name = "last_name")
    var lastName: String? = "",
    @ColumnInfo(name = "first_name")
    var firstName: String? = "",
    var uuid: String? = "",
    @ColumnInfo(name = "type", defaultValue = "SUPPORT")
    var type: String? = ChatMessageEntityType.SUPPORT.value,
    @ColumnInfo(name = "room_id")
    var roomId: String? = ""
)
