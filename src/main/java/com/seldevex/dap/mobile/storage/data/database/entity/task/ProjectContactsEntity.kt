/*
 * Stores a task's support contact as a row tied to its task by workId. It converts to and from the
 * domain ProjectContacts, which carries only the name and phone.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.task

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts

/**
 * Deleting a task row removes its contacts through the cascade, and a contact whose workId matches
 * no task id is rejected on insert.
 */
@Entity(
    tableName = "task_project_support",
    indices = [
        Index(value = ["workId"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = TaskEntity::class,
            parentColumns = ["id"],
            childColumns = ["workId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ProjectContactsEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int = 0,
    @ColumnInfo(name = "workId") var workId: Int = 0,
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "phone") var phone: String = "",
) {
    /**
     * The id stays 0, so Room generates a fresh key on each insert, and saving the same contact
     * twice gives two rows.
     */
    @Ignore
    constructor(data: ProjectContacts, workId: Int) :
        this(workId = workId, name = data.name, phone = data.phone)

    fun toProjectContacts(): ProjectContacts {
        return ProjectContacts(name, phone)
    }
}
