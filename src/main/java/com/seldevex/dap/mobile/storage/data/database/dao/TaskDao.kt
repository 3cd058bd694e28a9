/*
 * Persists work items in Room and keeps their send state. saveTask runs in one transaction: it
 * either refreshes an already stored task or inserts the task with all its related rows. Every
 * lookup goes through getAll, which loads each task with its relations and filters in memory, so
 * getTask, deleteTask and clearSendedTask each read the whole table. Start and completion
 * location, photos and send flags are written afterwards by column-level update queries keyed by
 * task id.
 */
package com.seldevex.dap.mobile.storage.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.seldevex.dap.mobile.storage.data.database.entity.task.DescriptionWizardStepEntity
import com.seldevex.dap.mobile.storage.data.database.entity.task.ProjectContactsEntity
import com.seldevex.dap.mobile.storage.data.database.entity.task.ReportStepEntity
import com.seldevex.dap.mobile.storage.data.database.entity.task.TagDataEntity
import com.seldevex.dap.mobile.storage.data.database.entity.task.TaskEntity
import com.seldevex.dap.mobile.storage.data.database.entity.task.VacancyConfigParameterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.task.VacancyItemEntity
import com.seldevex.dap.mobile.storage.data.database.entity.task.WorkItemEntity

@Dao
abstract class TaskDao {

    @Transaction
    open fun saveTask(task: WorkItemEntity) {
        // Finds the stored copy through getTask, which scans every row loaded by getAll.
        val existedTask = getTask(task.task.id)
        // In this branch the related rows carried by the incoming item are ignored; only the three
        // task fields below change.
        if (existedTask != null) {
            // An already stored task only gets its time range and status refreshed
            val savedTask = existedTask.task
            savedTask.startTime = task.task.startTime
            savedTask.endTime = task.task.endTime
            savedTask.workStatus = task.task.workStatus
            update(savedTask)
        } else {
            // The plain @Insert uses Room's default abort-on-conflict strategy, so a clash throws
            // and the transaction rolls back the rows already inserted.
            insert(task.task)

            // Contacts, tags and description steps are inserted unconditionally, while the config
            // parameter, report steps and vacancy are skipped when null.
            insert(task.vacancyDescriptionContacts)
            task.vacancyConfigParameter?.let {
                insert(it)
            }
            task.reportSteps?.forEach {
                insert(it)
            }
            task.vacancyTags.forEach {
                insert(it)
            }
            task.vacancyDescriptionSteps.forEach {
                insert(it)
            }
            task.vacancy?.let {
                insert(it)
            }
        }
    }

    /**
     * Returns the first task whose id matches, or null when none does, e.g. when the table is
     * empty.
     */
    open fun getTask(id: Int): WorkItemEntity? {
        return getAll().find { it.task.id == id }
    }

    /**
     * Removes a task only when both its start and end have been marked as sent; tasks with one
     * flag false are kept.
     */
    open fun clearSendedTask() {
        getAll().filter {
            it.task.startSended && it.task.endSended
        }.forEach {
            // Each delete is separate, with no enclosing transaction, and deleteTask reloads all
            // tasks again; with n matches the table is read n + 1 times.
            deleteTask(it.task.id)
        }
    }

    /**
     * An unknown id is a no-op because getTask returns null.
     */
    open fun deleteTask(id: Int) {
        getTask(id)?.task?.let {
            delete(it)
        }
    }

    @Insert
    abstract fun insert(data: TaskEntity)

    @Insert
    abstract fun insert(data: VacancyItemEntity)

    @Insert
    abstract fun insert(data: ReportStepEntity)

    @Insert
    abstract fun insert(data: TagDataEntity)

    @Insert
    abstract fun insert(data: ProjectContactsEntity)

    @Insert
    abstract fun insert(data: VacancyConfigParameterEntity)

    @Insert
    abstract fun insert(data: DescriptionWizardStepEntity)

    @Delete
    abstract fun delete(report: TaskEntity)

    @Update
    abstract fun update(data: ProjectContactsEntity)

    @Update
    abstract fun update(data: ReportStepEntity)

    @Update
    abstract fun update(data: TagDataEntity)

    @Update
    abstract fun update(data: DescriptionWizardStepEntity)

    @Update
    abstract fun update(data: TaskEntity)

    @Update
    abstract fun update(data: VacancyConfigParameterEntity)

    @Update
    abstract fun update(data: VacancyItemEntity)

    @Transaction
    @Query("SELECT * FROM tasks")
    abstract fun getAll(): List<WorkItemEntity>

    /**
     * Both flags default to false, so a call with only coordinates marks the start point as
     * neither pending nor sent.
     */
    @Query("update tasks set start_end_latitude=:latitude,start_end_longitude=:longitude,start_end_needSend=:needSend,start_end_sended=:sended where id=:id")
    abstract fun saveStartLocation(
        id: Int,
        latitude: Double,
        longitude: Double,
        needSend: Boolean = false,
        sended: Boolean = false,
        photos: Map<Int, List<String>> = mapOf()
    )

    @Query("update tasks set start_end_photo = :photos where id = :id")
    abstract fun saveStartPhotos(id: Int, photos: Map<Int, List<String>>)

    @Query("update tasks set start_end_sended = :sended where id = :id")
    abstract fun saveStartSended(id: Int, sended: Boolean)

    @Query("update tasks set start_end_needSend=:needSend where id = :id")
    abstract fun saveStartNeedSend(id: Int, needSend: Boolean)

    /**
     * Deletes every task row, whatever its send flags.
     */
    @Query("delete from tasks")
    abstract fun clearTasks()

    /**
     * Same pattern as saveStartLocation, but writes the complete_ columns.
     */
    @Query("update tasks set complete_latitude=:latitude,complete_longitude=:longitude,complete_needSend=:needSend,complete_sended=:sended where id=:id")
    abstract fun saveEndLocation(
        id: Int,
        latitude: Double,
        longitude: Double,
        needSend: Boolean = false,
        sended: Boolean = false,
        photos: Map<Int, List<String>> = mapOf()
    )

    @Query("update tasks set complete_photo = :photos where id = :id")
    abstract fun saveEndPhotos(id: Int, photos: Map<Int, List<String>>)

    @Query("update tasks set complete_sended = :sended where id = :id")
    abstract fun saveEndSended(id: Int, sended: Boolean)

    @Query("update tasks set complete_needSend=:needSend where id = :id")
    abstract fun saveEndNeedSend(id: Int, needSend: Boolean)
}
