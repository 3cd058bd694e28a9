package com.seldevex.dap.mobile.storage.data.database.entity.task

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.user.ReportStep

/**
 * The cascade drops a task's steps when the task row is deleted.
 */
@Entity(
    tableName = "task_report_step",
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
data class ReportStepEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int = 0,
    @ColumnInfo(name = "workId") var workId: Int = 0,
    @ColumnInfo(name = "title") var title: String? = "",
    @ColumnInfo(name = "countPhoto") var countPhoto: Int = 0,
    @ColumnInfo(name = "numOrder") var numOrder: Int = 0,
    @ColumnInfo(name = "typeWork") var typeWork: WorkType? = null,
    @ColumnInfo(name = "projectShiftConfig") var projectShiftConfig: ShiftConfigPhotoType? = ShiftConfigPhotoType.WITHOUT_PHOTO,
) {
    @Ignore
    constructor(data: ReportStep, workId: Int) :
        this(data.id, workId, data.title, data.countPhoto, data.numOrder, data.typeWork, data.projectShiftConfig)

    fun toReportStep(): ReportStep {
        // workId is dropped, so the returned step does not record which task it belongs to.
        return ReportStep(id, title, countPhoto, numOrder = numOrder, typeWork = typeWork, projectShiftConfig = projectShiftConfig)
    }
}
