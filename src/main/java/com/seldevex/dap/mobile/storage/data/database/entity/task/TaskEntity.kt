/*
 * Keeps one work task as a row of the Room table "tasks" and converts it to and from the domain
 * model WorkItem. toWorkItem builds a WorkItem from a row, and the secondary constructor builds a
 * row from a WorkItem. Both copy the same set of status, time, hours, comment, amount and flag
 * fields. The start and end coordinates, photo maps and send flags take part in neither
 * conversion, so they exist only in this row.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.task

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import java.time.ZonedDateTime

/**
 * The id is the primary key and has no auto-generation, so its value must come from the WorkItem
 * or the caller, and two rows in the table cannot share one id.
 */
@Entity(tableName = "tasks")
data class TaskEntity(
    @PrimaryKey
    var id: Int = 0,                                         // ID работы

    var workStatus: WorkStatus? = null,                      // Статус работы

    var startTime: ZonedDateTime? = null,                    // Фактическое время начала работы

    var endTime: ZonedDateTime? = null,                      // Фактическое время конца работы

    var cancelTime: ZonedDateTime? = null,                   // Время отмены работы

    var hoursWorked: Int? = null,                            // Отработанное время

    var confirmedHours: Int? = null,                         // Подтвержденное время

    var confirmedDapHours: Int? = null,                      // Подтвержденное время DAP

    var executorComments: String? = "",                      // Комментарий специалиста

    var clientComment: String? = "",                         // Комментарий клиента

    var dapComments: String? = "",                           // Комментарий DAP

    var amountMessages: Int? = 0,                            // Количество сообщений

    var roomName: String? = "",                              // Наименование задачи

    var amountForExecutor: Double? = null,                   // Сумма за работу специалисту

    var amountForEmployee: Double? = null,                   // Стоимость за работу выплата сотруднику

    var amountForDap: Double? = null,                        // Стоимость за работу DAP

    var selected: Boolean = false,                           // Выбрана ли работа

    var salaryType: SalaryType = SalaryType.NORMAL,          // Тип работы

    var needToConfirm: Boolean = false,                      // Требуется ли подтверждение

    var startLatitude: Double? = 0.0,                        // Координаты начала работы

    var startLongitude: Double? = 0.0,                       // Координаты начала работы

    var startNeedSend: Boolean = false,                      // Нужно ли отправить старт задачи

    var startSended: Boolean = false,                        // Отправлен ли старт задачи

    var startPhotos: HashMap<Int, List<String>> = hashMapOf(), // Фотографии старта задачи

    var endLatitude: Double? = 0.0,                          // Конечные координаты
    var endLongitude: Double? = 0.0,                         // Конечные координаты
    var endNeedSend: Boolean = false,                        // Нужно ли отправить конец задачи
    var endSended: Boolean = false,                          // Отправлен ли конец задачи
    var endPhotos: HashMap<Int, List<String>> = hashMapOf(), // Фотографии конца задачи
) {

    // Creates a WorkItem with this row's id and copies the shared fields onto it. Coordinates,
    // send flags and photos are not copied, so a WorkItem made here never carries them.
    fun toWorkItem(): WorkItem {
        return WorkItem(this.id).apply {
            workStatus = this@TaskEntity.workStatus
            startTimeWork = this@TaskEntity.startTime
            endTimeWork = this@TaskEntity.endTime
            cancelTimeWork = this@TaskEntity.cancelTime
            hoursWorked = this@TaskEntity.hoursWorked
            confirmedHours = this@TaskEntity.confirmedHours
            confirmedDapHours = this@TaskEntity.confirmedDapHours
            executorComments = this@TaskEntity.executorComments
            clientComment = this@TaskEntity.clientComment
            dapComments = this@TaskEntity.dapComments
            amountMessages = this@TaskEntity.amountMessages
            roomName = this@TaskEntity.roomName
            // The amountFor prefix here maps to the calculateFor prefix on WorkItem, keeping the
            // same suffix for DAP, employee and executor.
            calculateForDap = this@TaskEntity.amountForDap
            calculateForEmployee = this@TaskEntity.amountForEmployee
            calculateForExecutor = this@TaskEntity.amountForExecutor
            selected = this@TaskEntity.selected
            salaryType = this@TaskEntity.salaryType
            needToConfirm = this@TaskEntity.needToConfirm
        }
    }

    // Calls this() first so every field starts at its declared default, then overwrites the shared
    // fields from data. Fields WorkItem lacks keep their defaults: coordinates 0.0, send flags
    // false and empty photo maps. A row built this way therefore holds those defaults, not any
    // values stored earlier for the same id.
    constructor(data: WorkItem) : this() {
        id = data.id
        workStatus = data.workStatus
        startTime = data.startTimeWork
        endTime = data.endTimeWork
        cancelTime = data.cancelTimeWork
        hoursWorked = data.hoursWorked
        confirmedHours = data.confirmedHours
        confirmedDapHours = data.confirmedDapHours
        // Comments are copied as they are, so a null in data replaces the "" default rather than
        // falling back to it.
        executorComments = data.executorComments
        clientComment = data.clientComment
        dapComments = data.dapComments
        amountMessages = data.amountMessages
        roomName = data.roomName
        // Mirrors the amount mapping in toWorkItem, so a row converted to a WorkItem and back
        // keeps all three amounts.
        amountForExecutor = data.calculateForExecutor
        amountForEmployee = data.calculateForEmployee
        amountForDap = data.calculateForDap
        selected = data.selected
        salaryType = data.salaryType
        needToConfirm = data.needToConfirm
    }
}
