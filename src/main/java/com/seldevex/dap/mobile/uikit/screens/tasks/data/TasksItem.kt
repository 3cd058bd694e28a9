/*
 * Holds the display data for one task as a single immutable value: identifiers, status enums,
 * preformatted money, time and distance strings, button labels, photo and QR fields, and
 * coordinates. Because it is a data class, changes are made with copy, which keeps every field not
 * named.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.data

import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetTaskItemConfigParameter
import java.time.ZonedDateTime

/**
 * Every property has a default, so TasksItem() builds a placeholder. The taskDate and taskEndDate
 * defaults call ZonedDateTime.now() on each construction, so two default-built items usually
 * differ and are not equal under the generated equals. Coordinates default to 0.0 and isSumLess
 * defaults to true.
 */
data class TasksItem(
    val taskId: Int = 0,
    val vacancyId: Long = 0,
    val projectId: Long = 0,
    val templateId: Long = 0,
    val taskStatus: String = "",
    val taskDate: ZonedDateTime = ZonedDateTime.now(),
    val taskEndDate: ZonedDateTime = ZonedDateTime.now(),
    val name: String = "",
    val sum: String = "",
    val sumAll: String = "",
    val time: String = "",
    val timeAll: String = "",
    val address: String = "",
    val company: String = "",
    val delay: String = "",
    val messageCount: Int = 0,
    val image: Int? = null,
    val state: TaskState = TaskState.Default,
    val status: TaskStatus = TaskStatus.Active,
    val activityState: TaskActivityState = TaskActivityState.Empty,
    val taskType: String = "",
    val taskFavorite: Boolean = false,
    val taskBrandImage: String = "",
    val taskBrand: String = "",
    val ticks: Int = 0,
    val ticksStop: Int = 0,
    val taskDistance: String = "",
    val mainButton: String = "",
    val additionalButton: String = "",
    val borderlessButton: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val vacancyConfigParameter: WidgetTaskItemConfigParameter? = null,
    val hasStartPhotoName: Boolean = false,
    val photoStartName: String = "",
    val hasEndPhotoName: Boolean = false,
    val photoEndName: String = "",
    val sumUser: String = "",
    val sumDiff: String = "",
    val isSumLess: Boolean = true,
    val isProcessingCategory: Boolean = false,
    val qrType: String = "",
    val instructionButton: String = "",
    val qrCodeUuid: String = "",
    val qrCodeOTP: String = "",
    val actionType: TaskActionType = TaskActionType.Offer,
)
