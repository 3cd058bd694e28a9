package com.seldevex.dap.mobile.storage.data.database.entity.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.chat.FileData

/**
 * Deleting a chat message also deletes its file rows. A file row's message_id must match an
 * existing message id or the insert fails.
 */
@Entity(
    tableName = "file_data",
    foreignKeys = [ForeignKey(
        entity = ChatMessageEntity::class,
        parentColumns = ["id"],
        childColumns = ["message_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class FileDataEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "message_id", index = true)
    var messageId: Long = 0L,
    var url: String? = "",
    @ColumnInfo(name = "content_type")
    var contentType: String? = "",
    var name: String? = "",
    @ColumnInfo(name = "image_uri")
    var imageUri: String? = ""
) {
    /**
     * Turns every null field into an empty string, so the result never holds null text.
     */
    fun convertToFileData(): FileData {
        return FileData().apply {
            this.name = this@FileDataEntity.name ?: ""
            this.url = this@FileDataEntity.url ?: ""
            this.contentType = this@FileDataEntity.contentType ?: ""
            this.imageUri = this@FileDataEntity.imageUri ?: ""
        }
    }
}
