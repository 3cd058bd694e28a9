/*
 * Stores a task's tag under its workId and returns it as TagData, turning a null stored name into
 * an empty string.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.task

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.TagData

/**
 * Unlike the other task tables, workId has no foreign key or index here, so deleting a task does
 * not remove its tags.
 */
@Entity(tableName = "task_tag")
data class TagDataEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int = 0,
    @ColumnInfo(name = "workId") var workId: Int = 0,
    @ColumnInfo(name = "name") var name: String? = "",
) {
    @Ignore
    constructor(data: TagData, workId: Int) : this(data.id, workId, data.name)

    fun toTagData(): TagData {
        return TagData(id, name.orEmpty())
    }
}
