package com.seldevex.dap.mobile.storage.data.database.entity.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.chat.FileData

/**
 * message_id holds the id of the chat message the file belongs to; the database does not check it.
 */
@Entity(tableName = "files")
data class FileDataEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "message_id")
    var messageId: Long = 0L,
    var url: String? = "",
    var contentType: String? = "",
    var name: String? = "",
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
