/*
 * Persists chat messages and their attached files in two tables linked by messageId, and reads
 * them back as ChatMessageWithFiles pairs. save maps a ChatMessageData onto a ChatMessageEntity
 * with a hash-derived id and inserts it with replace. It then inserts each attachment that isn't
 * already stored. Each read method selects messages and then runs one file query per message.
 */
package com.seldevex.dap.mobile.storage.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageData
import com.seldevex.dap.mobile.storage.data.database.entity.chat.ChatMessageEntity
import com.seldevex.dap.mobile.storage.data.database.entity.chat.ChatMessageEntityType
import com.seldevex.dap.mobile.storage.data.database.entity.chat.ChatMessageWithFiles
import com.seldevex.dap.mobile.storage.data.database.entity.chat.FileDataEntity

@Dao
abstract class ChatMessagesWithFilesDao {

    @Query("SELECT * FROM chat_message_table")
    abstract fun getAllMessages(): List<ChatMessageEntity>

    @Query("SELECT * FROM chat_message_table WHERE uuid = :uuid")
    abstract fun getAllMessages(uuid: String): List<ChatMessageEntity>

    /**
     * Filters on column hiddenRoomId. In SQL a comparison with NULL is never true, so a null
     * roomId returns an empty list.
     */
    @Query("SELECT * FROM chat_message_table WHERE hiddenRoomId = :roomId")
    abstract fun getRoomMessages(roomId: String?): List<ChatMessageEntity>

    @Query("SELECT * FROM file_data_table")
    abstract fun getAllFiles(): List<FileDataEntity>

    @Query("SELECT * FROM file_data_table WHERE messageId = :messageId")
    abstract fun getAllFiles(messageId: Long): List<FileDataEntity>

    @Query("DELETE FROM chat_message_table")
    abstract fun cleanMessages()

    @Query("DELETE FROM file_data_table")
    abstract fun cleanFiles()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMessage(message: ChatMessageEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFile(file: FileDataEntity): Long

    open fun save(
        data: ChatMessageData,
        type: ChatMessageEntityType,
        roomId: String? = ""
    ) {
        val chatMessage = ChatMessageEntity()
        // The id comes from the message content, so saving the same message again gives the same
        // id and REPLACE overwrites the row instead of adding a second one.
        chatMessage.id = generatePrimaryKeyHash(data, roomId)
        chatMessage.date = data.date.toString()
        chatMessage.role = data.role
        chatMessage.avatarUrl = data.avatarUrl
        chatMessage.text = data.text
        chatMessage.jabberName = data.jabberName
        chatMessage.lastName = data.lastName
        chatMessage.firstName = data.firstName
        chatMessage.uuid = data.uuid
        chatMessage.type = type.value
        chatMessage.roomId = roomId


        // The row id returned here becomes the messageId of every file below.
        val id = insertMessage(chatMessage)
        // Read once before the loop, so the duplicate check compares against files stored before
        // this call, not files inserted earlier in the same loop.
        val files = getAllFiles()

        data.files.forEach {
            val fileData = FileDataEntity(messageId = id, url = it.url, contentType = it.contentType, name = it.name, imageUri = it.imageUri)

            // A file is skipped only when an existing row matches on all four of contentType, url,
            // messageId and name; imageUri is not compared.
            val shouldBeWriteToDb =
                files.filter { it.contentType == fileData.contentType }
                    .filter { it.url == fileData.url }
                    .filter { it.messageId == fileData.messageId }
                    .filter { it.name == fileData.name }

            if (shouldBeWriteToDb.isEmpty())
                insertFile(fileData)

        }
    }

    open fun getAllMessageWithFiles(uuid: String): MutableList<ChatMessageWithFiles> {
        val result = mutableListOf<ChatMessageWithFiles>()
        getAllMessages(uuid).forEach {
            val files = getAllFiles(it.id)
            result.add(ChatMessageWithFiles().apply {
                chatMessage = it
                this.files = files.toMutableList()
            })
        }
        return result
    }

    open fun getAllMessageWithFiles(): MutableList<ChatMessageWithFiles> {
        val result = mutableListOf<ChatMessageWithFiles>()
        getAllMessages().forEach {
            val files = getAllFiles(it.id)
            result.add(ChatMessageWithFiles().apply {
                chatMessage = it
                this.files = files.toMutableList()
            })
        }
        return result
    }

    // Upper 32 bits from date and uuid, lower 31 bits from text and room id
    private fun generatePrimaryKeyHash(
        data: ChatMessageData,
        roomId: String? = ""
    ): Long {
        // The mask keeps the lower half's sign bit clear, so the or cannot overwrite the upper
        // half. Example: hash sums of 1 and -1 give 1 shl 32 = 4294967296 and -1 and 0x7fffffff =
        // 2147483647, so the key is 6442450943. Unmasked, -1 would widen to all ones and give -1.
        // A null roomId adds 0.
        return ((data.date.hashCode() + data.uuid.hashCode()).toLong() shl 32 or
                (((data.text.hashCode() + (roomId?.hashCode() ?: 0)) and 0x7fffffff).toLong()))
    }

    open fun clean() {
        cleanMessages()
        cleanFiles()
    }

    open fun getAllMessageWithFilesByRoomId(roomId: String?): MutableList<ChatMessageWithFiles> {
        val result = mutableListOf<ChatMessageWithFiles>()
        getRoomMessages(roomId).forEach {
            val files = getAllFiles(it.id)
            result.add(ChatMessageWithFiles().apply {
                chatMessage = it
                this.files = files.toMutableList()
            })
        }
        return result
    }
}
