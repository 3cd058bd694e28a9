package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.extentions.date
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.core.domain.entity.models.TaskTime
import com.seldevex.dap.mobile.helpers.DistanceHelper
import com.seldevex.dap.mobile.helpers.time.TimeInNumbers
import com.seldevex.dap.mobile.shared.domain.entity.ArbitrationState
import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem
import com.seldevex.dap.mobile.shared.domain.entity.JobWorkType
import com.seldevex.dap.mobile.shared.domain.entity.ProjectShiftConfig
import com.seldevex.dap.mobile.shared.domain.entity.ReportStep
import com.seldevex.dap.mobile.shared.domain.entity.WorkStatus
import com.seldevex.dap.mobile.feature.components.widget.presentation.getTaskVacancyConfig
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskActionType
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskActivityState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskSheetState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksSheetItem
import com.seldevex.dap.mobile.uikit.utils.getSum
import java.time.ZonedDateTime

/*
 * The rows of the task tabs and the sheets of finished and cancelled jobs. They are built from the
 * same parts the home-screen task widget shows: the category with its brand, the time range with
 * the planned hours, the place and the distance from the user.
 */

/**
 * An active job takes its activity state from its timer state, or Progress once the work has
 * begun. The main button starts the job while it can be started and finishes it while it runs.
 */
internal fun MapToView.mapJobItem(
    task: JobExtendedItem,
    status: TaskStatus,
    location: Coordinates?,
    taskTime: TaskTime,
    isJobPrice: Boolean,
    showInstructions: Boolean,
): TasksItem {
    val vacancy = task.vacancy
    val resource = TasksResource()
    val activityState = when (status) {
        TaskStatus.Active -> if (task.executorWorkActivity == WorkStatus.WorkActive) {
            TaskActivityState.Progress
        } else {
            TaskActivityState.valueOf(taskTime.state.name)
        }
        TaskStatus.Completed -> TaskActivityState.Completed
        TaskStatus.Cancelled -> if (task.cancelledByExecutor == true) {
            TaskActivityState.CancelledUser
        } else {
            TaskActivityState.CancelledClient
        }
    }
    val actionType = when (activityState) {
        TaskActivityState.Start, TaskActivityState.ExpiredCanStart -> TaskActionType.Start
        TaskActivityState.Progress -> TaskActionType.EndPayment
        else -> TaskActionType.Offer
    }
    // a finished job earns what its card shows (the hours worked or confirmed), not the planned day
    val cost = if (isJobPrice && vacancy?.itemCost != null) vacancy.itemCost
        else task.calculateForExecutor.takeIf { status == TaskStatus.Completed } ?: vacancy?.costForAllDay
    return TasksItem(
        taskId = task.id,
        vacancyId = vacancy?.id ?: 0L,
        projectId = vacancy?.projectId?.toLong() ?: 0L,
        templateId = task.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L,
        taskStatus = task.executorWorkActivity?.value.orEmpty(),
        taskDate = vacancy?.startTime.date() ?: ZonedDateTime.now(),
        taskEndDate = vacancy?.endTime.date() ?: ZonedDateTime.now(),
        name = task.categoryName,
        sum = tasksSumText(cost),
        time = tasksTimeText(vacancy?.startTime.date(), vacancy?.endTime.date(), vacancy?.allHours),
        address = vacancy?.place.orEmpty(),
        company = vacancy?.clientName.orEmpty(),
        status = status,
        activityState = activityState,
        taskBrandImage = vacancy?.brand?.logo?.url.orEmpty(),
        taskBrand = vacancy?.brand?.title.orEmpty(),
        ticks = taskTime.time,
        ticksStop = taskTime.timeStop,
        taskDistance = tasksDistanceText(location, vacancy?.latitude, vacancy?.longitude),
        mainButton = when (actionType) {
            TaskActionType.Start -> resource.getStartButtonText()
            TaskActionType.EndPayment -> resource.getReadyButtonText()
            else -> ""
        },
        additionalButton = resource.getDetailText(),
        borderlessButton = if (taskTime.isOverbooking) resource.getOverbookingButtonText() else "",
        latitude = vacancy?.latitude ?: 0.0,
        longitude = vacancy?.longitude ?: 0.0,
        isProcessingCategory = vacancy?.isProcessingCategory ?: false,
        qrType = task.vacancyConfigParameter?.qrCodeFlowType.orEmpty(),
        qrCodeUuid = task.qrCode?.uuid.orEmpty(),
        qrCodeOTP = task.qrCode?.code.orEmpty(),
        instructionButton = if (showInstructions && vacancy?.showInstructionButton == true) {
            resource.getMoreDetailsText()
        } else {
            ""
        },
        actionType = actionType,
        vacancyConfigParameter = getTaskVacancyConfig(task),
        hasStartPhotoName = photoStep(task, JobWorkType.Start) != null,
        photoStartName = photoName(photoStep(task, JobWorkType.Start)),
        hasEndPhotoName = photoStep(task, JobWorkType.Finish) != null,
        photoEndName = photoName(photoStep(task, JobWorkType.Finish)),
    )
}

/**
 * The report step of the start or the finish when the job asks for photos there (photoWork for the
 * start, endPhotoWork for the finish), as the home-screen task widget reads it.
 */
private fun photoStep(task: JobExtendedItem, type: JobWorkType): ReportStep? {
    val config = task.vacancyConfigParameter ?: return null
    val asked = if (type == JobWorkType.Start) config.photoWork else config.endPhotoWork
    return if (asked) config.reportSteps?.firstOrNull { it.typeWork == type } else null
}

/** A named photo (a document) has its step's title as name; a selfie has none. */
private fun photoName(step: ReportStep?): String =
    if (step?.projectShiftConfig == ProjectShiftConfig.PhotoWithName) step.title.orEmpty() else ""

/**
 * An offer row of the tabs that list offers instead of jobs. The index is the row's position in
 * the whole cache; the row itself carries no position.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MapToView.mapWorkItem(index: Int, item: WorkItem, status: TaskStatus): TasksItem {
    val vacancy = item.vacancy
    return TasksItem(
        taskId = item.id,
        vacancyId = vacancy?.id?.toLong() ?: 0L,
        projectId = vacancy?.projectId ?: 0L,
        taskStatus = item.workStatus?.value.orEmpty(),
        taskDate = vacancy?.startTime ?: ZonedDateTime.now(),
        taskEndDate = vacancy?.endTime ?: ZonedDateTime.now(),
        name = vacancy?.categoryName.orEmpty(),
        sum = tasksSumText(item.calculateForExecutor.takeIf { status == TaskStatus.Completed } ?: item.salaryOfExecutor),
        time = tasksTimeText(vacancy?.startTime, vacancy?.endTime, null),
        address = vacancy?.place.orEmpty(),
        company = vacancy?.brand?.title.orEmpty(),
        messageCount = item.amountMessages ?: 0,
        status = status,
        activityState = when (status) {
            TaskStatus.Active -> TaskActivityState.Default
            TaskStatus.Completed -> TaskActivityState.Completed
            TaskStatus.Cancelled -> TaskActivityState.CancelledUser
        },
        taskBrandImage = vacancy?.brand?.logo?.url.orEmpty(),
        taskBrand = vacancy?.brand?.title.orEmpty(),
        latitude = vacancy?.latitude ?: 0.0,
        longitude = vacancy?.longitude ?: 0.0,
        isProcessingCategory = vacancy?.isProcessingCategory ?: false,
    )
}

/**
 * The sheet of a finished job: the executor's, the client's and the company's hours and sums,
 * the client's comment, and the arbitration state. Accept and decline are offered only while the
 * client has changed the hours.
 */
internal fun MapToView.mapJobSheet(item: JobExtendedItem, isJobPrice: Boolean): TasksSheetItem {
    val resource = TasksResource()
    val state = when (item.arbitrationState) {
        ArbitrationState.DirectorAccepted, ArbitrationState.ExecutorAccepted -> TaskSheetState.Approved
        ArbitrationState.DirectorIncreased,
        ArbitrationState.DirectorDecreasedLittle,
        ArbitrationState.DirectorDecreased -> TaskSheetState.Adjusted
        ArbitrationState.ExecutorProtested -> TaskSheetState.Disputed
        else -> TaskSheetState.Pending
    }
    return jobSheet(item, isJobPrice).copy(
        state = state,
        info = if (state == TaskSheetState.Approved) resource.getHoursApprovedText() else "",
        buttonAgree = if (state == TaskSheetState.Adjusted) resource.getAcceptButtonText() else "",
        buttonDisagree = if (state == TaskSheetState.Adjusted) resource.getDeclineButtonText() else "",
    )
}

/**
 * The sheet of a cancelled job shows what was recorded for it, with no accept or decline.
 */
internal fun MapToView.mapCancelledJobSheet(item: JobExtendedItem, isJobPrice: Boolean): TasksSheetItem =
    jobSheet(item, isJobPrice)

private fun jobSheet(item: JobExtendedItem, isJobPrice: Boolean): TasksSheetItem {
    val vacancy = item.vacancy
    val hasJobPrice = isJobPrice && item.itemsDone != null
    return TasksSheetItem(
        taskId = item.id,
        taskBrandImage = vacancy?.brand?.logo?.url.orEmpty(),
        taskBrand = vacancy?.brand?.title.orEmpty(),
        vacancyId = vacancy?.id ?: 0L,
        projectId = vacancy?.projectId?.toLong() ?: 0L,
        name = item.categoryName,
        date = tasksTimeText(vacancy?.startTime.date(), vacancy?.endTime.date(), vacancy?.allHours),
        timeUser = tasksMinutesText(item.hoursWorked),
        sumUser = tasksSumText(item.calculateForExecutor),
        timeClient = tasksMinutesText(item.confirmedHours),
        sumClient = tasksSumText(item.calculateForEmployee),
        timeDap = tasksMinutesText(item.confirmedDapHours),
        sumDap = tasksSumText(item.calculateForDap),
        comment = item.employeComments.orEmpty(),
        buttonDetails = TasksResource().getMoreDetailsText(),
        jobPriceCount = if (hasJobPrice) item.itemsDone.toString() else "",
        jobPriceSum = if (hasJobPrice) tasksSumText(item.paidForItems) else "",
        infoJobPrice = if (hasJobPrice) item.paymentForItemsArbitrationText.orEmpty() else "",
    )
}

/** A missing sum gives an empty text. */
private fun tasksSumText(sum: Double?): String =
    sum?.let { ResourcesManager[R.string.walletScreen_sumDescription, it.getSum()] }.orEmpty()

/** The value is minutes: 135 gives the text of 2 h 15 min. A missing value gives an empty text. */
private fun tasksMinutesText(minutes: Int?): String =
    minutes?.let { TimeInNumbers.fromMinutes(it).formatTimeInNumbers() }.orEmpty()

/**
 * "start - end" in local time, followed by the planned hours when known. A missing start or end
 * leaves its slot empty.
 */
private fun tasksTimeText(start: ZonedDateTime?, end: ZonedDateTime?, plannedMinutes: Int?): String {
    val time = ResourcesManager[
        R.string.fragment_marketplace_date_time,
        start?.formatWithLocalTime(R.string.fragment_marketplace_date_time_format).orEmpty(),
        end?.formatWithLocalTime(R.string.fragment_marketplace_date_time_format).orEmpty()
    ]
    return plannedMinutes?.let {
        time + " " + ResourcesManager[R.string.fragment_marketplace_hours, TimeInNumbers.fromMinutes(it).formatTimeInNumbers()]
    } ?: time
}

/** Without the user's position or the place's coordinates no distance is shown. */
private fun tasksDistanceText(location: Coordinates?, latitude: Double?, longitude: Double?): String {
    if (location == null || (latitude == null && longitude == null)) return ""
    val distance = DistanceHelper.getLatLntDistance(
        Coordinates(latitude = location.latitude, longitude = location.longitude),
        Coordinates(latitude = latitude ?: 0.0, longitude = longitude ?: 0.0)
    )
    return ResourcesManager[R.string.fragment_marketplace_distance, distance]
}
