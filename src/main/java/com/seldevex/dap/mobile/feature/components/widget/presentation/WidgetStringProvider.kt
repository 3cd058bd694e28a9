/*
 * Turns job records, document-check outcomes and account flags into ready-to-show widget card
 * models, resolving every visible string through WidgetResource, TasksResource or Android string
 * resources. The public builders each pick one card state; the task builders share private helpers
 * for category, time, address, distance and date text, so changing a helper changes every task
 * card that calls it. Nullable job data collapses to fixed fallbacks (empty string, 0, 0.0, 0L or
 * false) rather than failing, and an empty string is how a card leaves a button or line without
 * text. No state changes after construction, and calls may come in any order.
 */
package com.seldevex.dap.mobile.feature.components.widget.presentation

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.main.WidgetResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.core.domain.entity.models.TaskTime
import com.seldevex.dap.mobile.core.extentions.date
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.helpers.DistanceHelper
import com.seldevex.dap.mobile.helpers.time.TimeInNumbers
import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem
import com.seldevex.dap.mobile.shared.domain.entity.JobWorkType
import com.seldevex.dap.mobile.shared.domain.entity.ProjectShiftConfig
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetDocumentState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetDocumentType
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetInfoState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetTaskItemConfigParameter
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetTaskJobType
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetTaskPhotoType
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetTaskReportStep
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetTaskState
import com.seldevex.dap.mobile.uikit.utils.getSum
import com.seldevex.dap.mobile.uikit.utils.date.formatHours
import com.seldevex.dap.mobile.uikit.utils.date.state.TimeState
import java.time.ZonedDateTime
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.floor
import javax.inject.Inject

/**
 * Suppresses the static-analysis rule on function count, since each card variant has its own
 * builder. The injected Context is used only to resolve string resources and pass format
 * arguments.
 */
@Suppress("TooManyFunctions")
class WidgetStringProvider @Inject constructor(private val context: Context) {

    /**
     * Created here rather than injected, so its texts come from whatever WidgetResource returns
     * when it is built with no arguments.
     */
    private val widgetResource = WidgetResource()
    /**
     * Used only for the overbooking button label in getTaskOverbookingButton.
     */
    private val taskResource = TasksResource()

    /**
     * Builds the earliest pre-start task card in WidgetTaskState.Default. Unlike the Start,
     * Started and ExpiredCanStart cards, it leaves out photo-name, vacancy-id, vacancy-config and
     * QR code fields. Missing vacancy coordinates fall back to 0.0, and a null coordinates
     * argument leaves distance empty.
     */
    fun getTaskItemDefault(
        workItem: JobExtendedItem,
        state: TaskTime,
        coordinates: Coordinates?
    ): WidgetItem.WidgetTaskItem {
        // ticks and ticksStop are copied as-is from TaskTime for the card to count with.
        // templateId falls back to 0L and qrType to an empty string when the QR flow config is
        // absent. Every task builder below uses these same fallbacks.
        return WidgetItem.WidgetTaskItem(
            id = workItem.id,
            title = "🕘 ${widgetResource.getWidgetActiveTask4hoursTitleText()}",
            state = WidgetTaskState.Default,
            timeText = widgetResource.getWidgetActiveTask4hoursTimeText(),
            category = getTaskCategory(workItem),
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            distance = getTaskDistance(coordinates, workItem),
            buttonAdditional = widgetResource.getWidgetActiveTask4hoursRouteButtonText(),
            button = widgetResource.getWidgetActiveTask4hoursTaskCardButtonText(),
            buttonSupport = getTaskOverbookingButton(state),
            longitude = workItem.vacancy?.longitude ?: 0.0,
            latitude = workItem.vacancy?.latitude ?: 0.0,
            ticks = state.time,
            ticksStop = state.timeStop,
            isProcessingCategory = workItem.vacancy?.isProcessingCategory ?: false,
            templateId = workItem.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L,
            qrType = workItem.vacancyConfigParameter?.qrCodeFlowType.orEmpty()
        )
    }

    /**
     * Builds the Start-state card. On top of the Default fields, it adds the subtitle, the report
     * photo fields, the vacancy id and config, and the QR code uuid and code, each falling back to
     * an empty string when the job has no qrCode. Here the secondary button opens the task card
     * and the main button starts the task.
     */
    fun getTaskItemStart(
        workItem: JobExtendedItem,
        state: TaskTime,
        coordinates: Coordinates?
    ): WidgetItem.WidgetTaskItem {
        return WidgetItem.WidgetTaskItem(
            id = workItem.id,
            title = "🕘 ${widgetResource.getWidgetActiveTask15minTitleText()}",
            state = WidgetTaskState.Start,
            timeText = widgetResource.getWidgetActiveTask15minTimeText(),
            category = getTaskCategory(workItem),
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            distance = getTaskDistance(coordinates, workItem),
            buttonAdditional = widgetResource.getWidgetActiveTask15minTaskCardButtonText(),
            button = widgetResource.getWidgetActiveTask15minStartButtonText(),
            subtitle = widgetResource.getWidgetActiveTask15minText(),
            buttonSupport = getTaskOverbookingButton(state),
            longitude = workItem.vacancy?.longitude ?: 0.0,
            latitude = workItem.vacancy?.latitude ?: 0.0,
            ticks = state.time,
            ticksStop = state.timeStop,
            hasPhotoName = getTaskHasPhotoName(workItem),
            photoName = getTaskPhotoName(workItem),
            vacancyId = getTaskVacancyId(workItem),
            vacancyConfigParameter = getTaskVacancyConfig(workItem),
            isProcessingCategory = workItem.vacancy?.isProcessingCategory ?: false,
            templateId = workItem.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L,
            qrType = workItem.vacancyConfigParameter?.qrCodeFlowType.orEmpty(),
            qrCodeUuid = workItem.qrCode?.uuid ?: "",
            qrCodeOTP = workItem.qrCode?.code ?: ""
        )
    }

    /**
     * Builds the Started-state card with a 🚀 title and no timeText. It has the same photo,
     * vacancy-config and QR fields as the Start card, so a change to one of those fields probably
     * belongs in both, and in ExpiredCanStart too.
     */
    fun getTaskItemStarted(
        workItem: JobExtendedItem,
        state: TaskTime,
        coordinates: Coordinates?
    ): WidgetItem.WidgetTaskItem {
        return WidgetItem.WidgetTaskItem(
            id = workItem.id,
            title = "🚀 ${widgetResource.getWidgetActiveTask0minTitleText()}",
            state = WidgetTaskState.Started,
            button = widgetResource.getWidgetActiveTask0minStartTaskButton(),
            category = getTaskCategory(workItem),
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            distance = getTaskDistance(coordinates, workItem),
            buttonAdditional = widgetResource.getWidgetActiveTask0minTaskCardButtonText(),
            subtitle = widgetResource.getWidgetActiveTask0minText(),
            buttonSupport = getTaskOverbookingButton(state),
            longitude = workItem.vacancy?.longitude ?: 0.0,
            latitude = workItem.vacancy?.latitude ?: 0.0,
            ticks = state.time,
            ticksStop = state.timeStop,
            hasPhotoName = getTaskHasPhotoName(workItem),
            photoName = getTaskPhotoName(workItem),
            vacancyId = getTaskVacancyId(workItem),
            vacancyConfigParameter = getTaskVacancyConfig(workItem),
            isProcessingCategory = workItem.vacancy?.isProcessingCategory ?: false,
            templateId = workItem.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L,
            qrType = workItem.vacancyConfigParameter?.qrCodeFlowType.orEmpty(),
            qrCodeUuid = workItem.qrCode?.uuid ?: "",
            qrCodeOTP = workItem.qrCode?.code ?: ""
        )
    }

    /**
     * Builds the ExpiredCanStart card: the start time has passed, yet the main button still starts
     * the task. It carries the full photo, vacancy-config and QR field set, the same as the Start
     * card.
     */
    fun getTaskItemExpiredCanStart(
        workItem: JobExtendedItem,
        state: TaskTime,
        coordinates: Coordinates?
    ): WidgetItem.WidgetTaskItem {
        return WidgetItem.WidgetTaskItem(
            id = workItem.id,
            title = "🚀 ${widgetResource.getWidgetTaskBegunLess1hourTitleText()}",
            timeText = widgetResource.getWidgetTaskBegunLess1hourTimeText(),
            state = WidgetTaskState.ExpiredCanStart,
            subtitle = widgetResource.getWidgetTaskBegunLess1hourText(),
            category = getTaskCategory(workItem),
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            distance = getTaskDistance(coordinates, workItem),
            buttonSupport = getTaskOverbookingButton(state),
            longitude = workItem.vacancy?.longitude ?: 0.0,
            latitude = workItem.vacancy?.latitude ?: 0.0,
            ticks = state.time,
            ticksStop = state.timeStop,
            hasPhotoName = getTaskHasPhotoName(workItem),
            photoName = getTaskPhotoName(workItem),
            vacancyId = getTaskVacancyId(workItem),
            vacancyConfigParameter = getTaskVacancyConfig(workItem),
            button = widgetResource.getWidgetTaskBegunLess1hourStartTaskButton(),
            buttonAdditional = widgetResource.getWidgetTaskBegunLess1hourTaskCardButtonText(),
            isProcessingCategory = workItem.vacancy?.isProcessingCategory ?: false,
            templateId = workItem.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L,
            qrType = workItem.vacancyConfigParameter?.qrCodeFlowType.orEmpty(),
            qrCodeUuid = workItem.qrCode?.uuid ?: "",
            qrCodeOTP = workItem.qrCode?.code ?: ""
        )
    }

    /**
     * Builds the Expired card. Its main button is the support text, not a start action, and like
     * the Default card it leaves out the photo, vacancy-config and QR code fields, so the card
     * gives no start-flow data.
     */
    fun getTaskItemExpired(
        workItem: JobExtendedItem,
        state: TaskTime,
        coordinates: Coordinates?
    ): WidgetItem.WidgetTaskItem {
        return WidgetItem.WidgetTaskItem(
            id = workItem.id,
            title = "🚀 ${widgetResource.getWidgetTaskBegunMore1hourTitleText()}",
            timeText = widgetResource.getWidgetTaskBegunMore1hourTimeText(),
            state = WidgetTaskState.Expired,
            subtitle = widgetResource.getWidgetTaskBegunMore1hourText(),
            category = getTaskCategory(workItem),
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            distance = getTaskDistance(coordinates, workItem),
            button = widgetResource.getWidgetTaskBegunMore1hourSupportButton(),
            buttonAdditional = widgetResource.getWidgetTaskBegunMore1hourTaskCardButtonText(),
            buttonSupport = getTaskOverbookingButton(state),
            longitude = workItem.vacancy?.longitude ?: 0.0,
            latitude = workItem.vacancy?.latitude ?: 0.0,
            ticks = state.time,
            ticksStop = state.timeStop,
            isProcessingCategory = workItem.vacancy?.isProcessingCategory ?: false,
            templateId = workItem.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L,
            qrType = workItem.vacancyConfigParameter?.qrCodeFlowType.orEmpty()
        )
    }

    /**
     * Builds a plain cancelled card with no buttons, distance or coordinates. The subtitle gets
     * the vacancy id as a string, or an empty string when there is no vacancy. The category text
     * gets the cancel label appended in parentheses, for example "Brand: Category (cancel label)",
     * taking the prefix format from getTaskCategory.
     */
    fun getTaskItemCancelled(
        workItem: JobExtendedItem
    ): WidgetItem.WidgetTaskItem {
        return WidgetItem.WidgetTaskItem(
            id = workItem.id,
            title = "😢  ${widgetResource.getWidgetTaskCancelledTitleText()}",
            subtitle = widgetResource.getWidgetTaskCancelledText(
                workItem.vacancy?.id?.toString() ?: ""
            ),
            state = WidgetTaskState.Canceled,
            category = "${getTaskCategory(workItem)} (${widgetResource.getWidgetTaskCancelledCancelText()})",
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            date = getTaskDate(workItem),
            vacancyId = getTaskVacancyId(workItem),
            isProcessingCategory = workItem.vacancy?.isProcessingCategory ?: false,
            templateId = workItem.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L,
            qrType = workItem.vacancyConfigParameter?.qrCodeFlowType.orEmpty()
        )
    }

    /**
     * Same cancelled card as getTaskItemCancelled, plus a main button with the recommender text.
     * The flag below is true only for an explicit true, so a null cancelledByExecutor is treated
     * as cancelled by someone else.
     */
    fun getTaskItemCancelledRecommender(
        workItem: JobExtendedItem
    ): WidgetItem.WidgetTaskItem {
        // cancelledByExecutor - пользователь отменил смену сам: своя подпись и без кнопки рекомендаций
        val isCancelledByExecutor = workItem.cancelledByExecutor == true
        return WidgetItem.WidgetTaskItem(
            id = workItem.id,
            title = "😢  ${widgetResource.getWidgetTaskCancelledTitleText()}",
            subtitle = if (isCancelledByExecutor) {
                widgetResource.getWidgetTaskCancelledTextUser(
                    workItem.vacancy?.id?.toString() ?: ""
                )
            } else {
                widgetResource.getWidgetTaskCancelledText(workItem.vacancy?.id?.toString() ?: "")
            },
            state = WidgetTaskState.Canceled,
            button = widgetResource.getWidgetTaskCancelledRecommenderText(),
            category = "${getTaskCategory(workItem)} (${widgetResource.getWidgetTaskCancelledCancelText()})",
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            date = getTaskDate(workItem),
            buttonAdditional = if (isCancelledByExecutor) {
                ""
            } else {
                // For a cancellation not made by the executor, the secondary button shows the
                // recommender text. For one made by the executor, the empty string above leaves it
                // without text.
                widgetResource.getWidgetTaskCancelledRecommenderButton()
            },
            vacancyId = getTaskVacancyId(workItem),
            isProcessingCategory = workItem.vacancy?.isProcessingCategory ?: false,
            templateId = workItem.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L,
            qrType = workItem.vacancyConfigParameter?.qrCodeFlowType.orEmpty()
        )
    }

    /**
     * Builds a cancelled card in the CanceledCompensation state. The compensation Int is turned
     * into a string and placed into the widget_task_cancelled_sum resource, so a value of 500
     * passes "500" to the format. The card has no buttons.
     */
    fun getTaskItemCancelledCompensation(
        workItem: JobExtendedItem,
        compensation: Int
    ): WidgetItem.WidgetTaskItem {
        return WidgetItem.WidgetTaskItem(
            id = workItem.id,
            title = "😢  ${widgetResource.getWidgetTaskCancelledTitleText()}",
            subtitle = widgetResource.getWidgetTaskCancelledText(
                workItem.vacancy?.id?.toString() ?: ""
            ),
            state = WidgetTaskState.CanceledCompensation,
            compensationTitle = widgetResource.getWidgetTaskCancelledInfoText(),
            compensationSum = context.getString(R.string.widget_task_cancelled_sum, compensation.toString()),
            category = "${getTaskCategory(workItem)} (${widgetResource.getWidgetTaskCancelledCancelText()})",
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            date = getTaskDate(workItem),
            vacancyId = getTaskVacancyId(workItem),
            isProcessingCategory = workItem.vacancy?.isProcessingCategory ?: false,
            templateId = workItem.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L,
            qrType = workItem.vacancyConfigParameter?.qrCodeFlowType.orEmpty()
        )
    }

    /**
     * Combines the two variants above: it takes the compensation fields from
     * getTaskItemCancelledCompensation, and the executor-dependent subtitle and secondary button
     * from getTaskItemCancelledCompensationRecommender's sibling getTaskItemCancelledRecommender.
     * The state stays CanceledCompensation.
     */
    fun getTaskItemCancelledCompensationRecommender(
        workItem: JobExtendedItem,
        compensation: Int
    ): WidgetItem.WidgetTaskItem {
        // cancelledByExecutor - пользователь отменил смену сам: своя подпись и без кнопки рекомендаций
        val isCancelledByExecutor = workItem.cancelledByExecutor == true
        return WidgetItem.WidgetTaskItem(
            id = workItem.id,
            title = "😢  ${widgetResource.getWidgetTaskCancelledTitleText()}",
            subtitle = if (isCancelledByExecutor) {
                widgetResource.getWidgetTaskCancelledTextUser(
                    workItem.vacancy?.id?.toString() ?: ""
                )
            } else {
                widgetResource.getWidgetTaskCancelledText(workItem.vacancy?.id?.toString() ?: "")
            },
            state = WidgetTaskState.CanceledCompensation,
            compensationTitle = widgetResource.getWidgetTaskCancelledInfoText(),
            compensationSum = context.getString(R.string.widget_task_cancelled_sum, compensation.toString()),
            button = widgetResource.getWidgetTaskCancelledRecommenderText(),
            category = "${getTaskCategory(workItem)} (${widgetResource.getWidgetTaskCancelledCancelText()})",
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            date = getTaskDate(workItem),
            buttonAdditional = if (isCancelledByExecutor) {
                ""
            } else {
                widgetResource.getWidgetTaskCancelledRecommenderButton()
            },
            vacancyId = getTaskVacancyId(workItem),
            isProcessingCategory = workItem.vacancy?.isProcessingCategory ?: false,
            templateId = workItem.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L,
            qrType = workItem.vacancyConfigParameter?.qrCodeFlowType.orEmpty()
        )
    }

    /**
     * Returns the title of the first report step of type Start, but only when that step's
     * projectShiftConfig is PhotoWithName. Otherwise, including when there are no config or steps,
     * it returns an empty string. Later Start steps are never looked at.
     */
    private fun getTaskPhotoName(workItem: JobExtendedItem): String {
        var result = ""
        // find stops at the first match. If several Start steps exist and the first is not
        // PhotoWithName, the result is an empty string even when a later one is.
        val reportStep = workItem.vacancyConfigParameter?.reportSteps?.find {
            it.typeWork == JobWorkType.Start
        }
        if (reportStep != null && reportStep.projectShiftConfig == ProjectShiftConfig.PhotoWithName){
            result = reportStep.title
        }
        return result
    }

    /**
     * Builds the disputed-hours card. It compares the executor's amount with the other party's
     * amount to fill three sum lines and isSumLess. Unlike the other task cards, it uses the raw
     * categoryName and getTaskHours, and it adds a brand line.
     */
    fun getTaskItemArbitration(
        workItem: JobExtendedItem
    ): WidgetItem.WidgetTaskItem {
        // A missing executor amount counts as 0.0, so with only the other amount present the card
        // shows a plus difference of that full amount.
        val calculateForExecutor = workItem.calculateForExecutor ?: 0.0
        // Takes calculateForDap first, then calculateForEmployee, then 0.0.
        val calculateForDap = workItem.calculateForDap ?: workItem.calculateForEmployee ?: 0.0
        // Worked example: with executor 1000 and other 1200, the difference is 200. With executor
        // 1500 and other 1200, it is -300.
        val sumCompany = calculateForDap - calculateForExecutor
        // A plus sign is added only when the executor amount is not greater. In the first example
        // the text passes "+" followed by the formatted 200. In the second, the -300 goes through
        // getSum with no sign added. Equal amounts give "+" followed by the formatted 0.
        val sumCompanyText = if (calculateForExecutor > calculateForDap) {
            context.getString(R.string.taskItem_taskUserSum, sumCompany.getSum())
        } else {
            context.getString(R.string.taskItem_taskUserSum, "+" + sumCompany.getSum())
        }
        // sumUser is the smaller of the two amounts, and the second sum below is the larger. With
        // 1000 and 1200 the card shows 1000 and 1200. With 1500 and 1200 it shows 1200 and 1500,
        // and isSumLess is true.
        val sumUserNew = if (calculateForExecutor > calculateForDap) {
            context.getString(R.string.taskItem_taskUserSum, calculateForDap.getSum())
        } else {
            context.getString(R.string.taskItem_taskUserSum, calculateForExecutor.getSum())
        }
        // For equal amounts this takes the else branch, which shows the other party's amount. That
        // amount equals the executor amount in that case anyway.
        val sumArbitrationUser = if (calculateForExecutor > calculateForDap) {
            context.getString(R.string.taskItem_taskUserSum, calculateForExecutor.getSum())
        } else {
            context.getString(R.string.taskItem_taskUserSum, calculateForDap.getSum())
        }
        // Titles, subtitles and button labels here come straight from Android string resources,
        // not from widgetResource, so they are translated through the app's resource files.
        return WidgetItem.WidgetTaskItem(
            id = workItem.id,
            title = "⏰ ${context.getString(R.string.widget_task_disputed_titleText)}",
            subtitle = context.getString(R.string.widget_task_disputed_text),
            state = WidgetTaskState.Disputed,
            brand = workItem.vacancy?.brand?.title ?: "",
            category = workItem.categoryName,
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskHours(workItem),
            address = getTaskAddress(workItem),
            date = getTaskDate(workItem),
            button = context.getString(R.string.widget_task_disputed_agreeButton),
            buttonAdditional = context.getString(R.string.widget_task_disputed_detailsButton),
            sumDiff = sumCompanyText,
            sumUser = sumUserNew,
            sum = sumArbitrationUser,
            vacancyId = getTaskVacancyId(workItem),
            isSumLess = calculateForExecutor > calculateForDap,
            isProcessingCategory = workItem.vacancy?.isProcessingCategory ?: false,
            templateId = workItem.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L,
            qrType = workItem.vacancyConfigParameter?.qrCodeFlowType.orEmpty(),
        )
    }

    /**
     * Builds the missing-passport card, which cannot be dismissed. The instruction button gets
     * text only when isInstructionFeature is true; otherwise it is an empty string.
     */
    fun getPassportItemNo(isInstructionFeature: Boolean): WidgetItem.WidgetDocumentItem {
        return WidgetItem.WidgetDocumentItem(
            title = "⚠️ ${widgetResource.getWidgetPassportNoTitleText()}",
            subtitle = widgetResource.getWidgetPassportNoText(),
            button = widgetResource.getWidgetPassportNoAddButtonText(),
            canClose = false,
            buttonAdditional = if (isInstructionFeature) {
                widgetResource.getWidgetPassportNoInstructionButtonText()
            } else {
                ""
            },
            state = WidgetDocumentState.NotAdded,
            type = WidgetDocumentType.Passport
        )
    }

    /**
     * Builds the passport-pending card, which can be dismissed.
     */
    fun getPassportItemChecking(): WidgetItem.WidgetDocumentItem {
        return WidgetItem.WidgetDocumentItem(
            title = "🧐 ${widgetResource.getWidgetPassportCheckTitleText()}",
            subtitle = widgetResource.getWidgetPassportCheckText(),
            button = widgetResource.getWidgetPassportCheckAddButtonText(),
            state = WidgetDocumentState.Pending,
            type = WidgetDocumentType.Passport,
            canClose = true
        )
    }

    /**
     * Builds the rejected-passport card. Like the missing-passport card, it has canClose false, so
     * the user cannot dismiss it.
     */
    fun getPassportItemReject(): WidgetItem.WidgetDocumentItem {
        return WidgetItem.WidgetDocumentItem(
            title = "❌ ${widgetResource.getWidgetPassportChangeTitleText()}",
            subtitle = widgetResource.getWidgetPassportChangeText(),
            button = widgetResource.getWidgetPassportChangeAddButtonText(),
            state = WidgetDocumentState.Reject,
            type = WidgetDocumentType.Passport,
            canClose = false
        )
    }

    /**
     * Builds the approved-passport card, which can be dismissed.
     */
    fun getPassportItemApprove(): WidgetItem.WidgetDocumentItem {
        return WidgetItem.WidgetDocumentItem(
            title = "✅ ${widgetResource.getWidgetPassportOkTitleText()}",
            subtitle = widgetResource.getWidgetPassportOkText(),
            button = widgetResource.getWidgetPassportOkAddButtonText(),
            state = WidgetDocumentState.Approve,
            type = WidgetDocumentType.Passport,
            canClose = true
        )
    }

    /**
     * Builds a permanent-blocking info card. Both blocking builders use WidgetInfoState.Blocking,
     * so only the texts tell this card apart from the temporary one.
     */
    fun getBlockingItem(): WidgetItem.WidgetInfoItem {
        return WidgetItem.WidgetInfoItem(
            title = "🚫 ${widgetResource.getWidgetBlockingTitleText()}",
            subtitle = widgetResource.getWidgetBlockingText(),
            button = widgetResource.getWidgetBlockingButtonText(),
            type = WidgetInfoState.Blocking,
            canClose = true
        )
    }

    /**
     * Builds the temporary-blocking card, typed as WidgetInfoState.Blocking exactly like
     * getBlockingItem.
     */
    fun getBlockingTempItem(): WidgetItem.WidgetInfoItem {
        return WidgetItem.WidgetInfoItem(
            title = "🚫 ${widgetResource.getWidgetBlockingTempTitleText()}",
            subtitle = widgetResource.getWidgetBlockingTempText(),
            button = widgetResource.getWidgetBlockingTempButtonText(),
            type = WidgetInfoState.Blocking,
            canClose = true
        )
    }

    /**
     * Builds the withdrawal card. sum holds the formatted text for display, and sumValue holds the
     * raw Int for later logic.
     */
    fun getMoneyItem(sum: Int): WidgetItem.WidgetWithdrawItem {
        // The same formatted string goes into both the sum field and the button text, so the two
        // always match.
        val sumMap = mapSum(sum)
        // The button text is the money-button label, a space, and then the formatted amount, for
        // example "label 12 500 …" for 12500, following walletScreen_sumDescription.
        return WidgetItem.WidgetWithdrawItem(
            title = "💸 ${widgetResource.getWidgetMoneyTitleText()}",
            subtitle = widgetResource.getWidgetMoneyText(),
            button = "${widgetResource.getWidgetMoneyMoneyButtonText()} $sumMap",
            sum = sumMap,
            sumValue = sum,
            canClose = true,
            buttonAdditional = widgetResource.getWidgetMoneyHistoryTextButton()
        )
    }

    /**
     * Builds the missing parental-document card. It cannot be dismissed and passes the given
     * template id on to the card.
     */
    fun getParentalItemNo(id: Int): WidgetItem.WidgetDocumentItem {
        return WidgetItem.WidgetDocumentItem(
            title = "⚠️ ${widgetResource.getWidgetParentalNoTitleText()}",
            subtitle = widgetResource.getWidgetParentalNoText(),
            button = widgetResource.getWidgetParentalNoAddButtonText(),
            state = WidgetDocumentState.NotAdded,
            type = WidgetDocumentType.Parental,
            canClose = false,
            templateId = id
        )
    }

    /**
     * Builds the missing med-book card. Unlike the missing passport and parental cards, this one
     * can be dismissed.
     */
    fun getMedItemNo(id: Int): WidgetItem.WidgetDocumentItem {
        return WidgetItem.WidgetDocumentItem(
            title = "⚠️ ${widgetResource.getWidgetMedNoTitleText()}",
            subtitle = widgetResource.getWidgetMedNoText(),
            button = widgetResource.getWidgetMedNoAddButtonText(),
            state = WidgetDocumentState.NotAdded,
            type = WidgetDocumentType.MedBook,
            canClose = true,
            templateId = id
        )
    }

    /**
     * Builds the rejected med-book card. It can be dismissed and passes the template id on.
     */
    fun getMedItemReject(id: Int): WidgetItem.WidgetDocumentItem {
        return WidgetItem.WidgetDocumentItem(
            title = "❌ ${widgetResource.getWidgetMedChangeTitleText()}",
            subtitle = widgetResource.getWidgetMedChangeText(),
            button = widgetResource.getWidgetMedChangeAddButtonText(),
            state = WidgetDocumentState.Reject,
            type = WidgetDocumentType.MedBook,
            canClose = true,
            templateId = id
        )
    }

    /**
     * Builds the pending med-book card with no button and no template id.
     */
    fun getMedItemPending(): WidgetItem.WidgetDocumentItem {
        return WidgetItem.WidgetDocumentItem(
            title = "🧐 ${widgetResource.getWidgetMedCheckTitleText()}",
            subtitle = widgetResource.getWidgetMedCheckText(),
            state = WidgetDocumentState.Pending,
            type = WidgetDocumentType.MedBook,
            canClose = true
        )
    }

    /**
     * Builds the approved med-book card. The add button gets text only when existOther is true,
     * otherwise it is an empty string.
     */
    fun getMedItemApprove(existOther: Boolean): WidgetItem.WidgetDocumentItem {
        return WidgetItem.WidgetDocumentItem(
            title = "✅ ${widgetResource.getWidgetMedOkTitleText()}",
            subtitle = widgetResource.getWidgetMedOkText(),
            button = if (existOther) widgetResource.getWidgetMedOkAddButtonText() else "",
            state = WidgetDocumentState.Approve,
            type = WidgetDocumentType.MedBook,
            canClose = true
        )
    }

    /**
     * Builds the missing-number card for the Snils document type. The main button adds a number
     * and the secondary button adds a photo, with a separator text between them, and it also
     * carries an error hint. The literal hint is an input mask of underscore groups.
     */
    fun getSnilsItemNo(id: Int): WidgetItem.WidgetDocumentSnilsItem {
        return WidgetItem.WidgetDocumentSnilsItem(
            title = "⚠️ ${widgetResource.getWidgetSnilsNoTitleText()}",
            subtitle = widgetResource.getWidgetSnilsNoText(),
            button = widgetResource.getWidgetSnilsNoAddNumberButtonText(),
            state = WidgetDocumentState.NotAdded,
            canClose = true,
            buttonAdditional = widgetResource.getWidgetSnilsNoAddPhotoButtonText(),
            buttonCondition = widgetResource.getWidgetSnilsNoOrText(),
            hintError = widgetResource.getWidgetSnilsNoErrorText(),
            hint = "___ - ___ - ___ __",
            templateId = id
        )
    }

    /**
     * Builds the rejected Snils card. It has no secondary button, hint or mask, and it passes the
     * template id on.
     */
    fun getSnilsItemReject(id: Int): WidgetItem.WidgetDocumentSnilsItem {
        return WidgetItem.WidgetDocumentSnilsItem(
            title = "❌ ${widgetResource.getWidgetSnilsChangeTitleText()}",
            subtitle = widgetResource.getWidgetSnilsChangeText(),
            button = widgetResource.getWidgetSnilsChangeAddButtonText(),
            state = WidgetDocumentState.Reject,
            canClose = true,
            templateId = id
        )
    }

    /**
     * Builds the pending Snils card with no buttons.
     */
    fun getSnilsItemPending(): WidgetItem.WidgetDocumentSnilsItem {
        return WidgetItem.WidgetDocumentSnilsItem(
            title = "🧐 ${widgetResource.getWidgetSnilsCheckTitleText()}",
            subtitle = widgetResource.getWidgetSnilsCheckText(),
            state = WidgetDocumentState.Pending,
            canClose = true
        )
    }

    /**
     * Builds the approved Snils card. As with the med-book card, the button gets text only when
     * existOther is true.
     */
    fun getSnilsItemApprove(existOther: Boolean): WidgetItem.WidgetDocumentSnilsItem {
        return WidgetItem.WidgetDocumentSnilsItem(
            title = "✅ ${widgetResource.getWidgetSnilsOkTitleText()}",
            subtitle = widgetResource.getWidgetSnilsOkText(),
            state = WidgetDocumentState.Approve,
            canClose = true,
            button = if (existOther) widgetResource.getWidgetSnilsOkAddButtonText() else ""
        )
    }

    /**
     * Builds the referral info card. The same sum string is passed into both the title and
     * subtitle resource functions.
     */
    fun getReferralItem(sum: String): WidgetItem.WidgetInfoItem {
        return WidgetItem.WidgetInfoItem(
            title = "🤝 ${widgetResource.widgetReferralTitleText(sum)}",
            subtitle = widgetResource.widgetReferralText(sum),
            button = widgetResource.getWidgetReferralButtonText(),
            type = WidgetInfoState.Referral,
            canClose = true
        )
    }

    /**
     * Builds the location-permission prompt card, typed GeoLocation.
     */
    fun getGeoItem(): WidgetItem.WidgetInfoItem {
        return WidgetItem.WidgetInfoItem(
            title = "📍 ${widgetResource.getWidgetGeoTitleText()}",
            subtitle = widgetResource.getWidgetGeoText(),
            button = widgetResource.getWidgetGeoButtonText(),
            type = WidgetInfoState.GeoLocation,
            canClose = true
        )
    }

    /**
     * Builds the notification-permission prompt card, typed Notification.
     */
    fun getPushItem(): WidgetItem.WidgetInfoItem {
        return WidgetItem.WidgetInfoItem(
            title = "🔔 ${widgetResource.getWidgetPushTitleText()}",
            subtitle = widgetResource.getWidgetPushText(),
            button = widgetResource.getWidgetPushButtonText(),
            type = WidgetInfoState.Notification,
            canClose = true
        )
    }

    /**
     * The four Inn builders share one title and WidgetInfoState.Inn, and none can be dismissed.
     * They differ only in which subtitle function gets the phone string, and none of them has a
     * button.
     */
    fun getInnHasActiveItem(phone: String): WidgetItem.WidgetInfoItem {
        return WidgetItem.WidgetInfoItem(
            title = "⚠️ ${widgetResource.getWidgetInnTitleText()}",
            subtitle = widgetResource.widgetInnTextHasActive(phone),
            type = WidgetInfoState.Inn,
            canClose = false
        )
    }

    /**
     * Same as getInnHasActiveItem, but with the temporary-block subtitle.
     */
    fun getInnTempBlockItem(phone: String): WidgetItem.WidgetInfoItem {
        return WidgetItem.WidgetInfoItem(
            title = "⚠️ ${widgetResource.getWidgetInnTitleText()}",
            subtitle = widgetResource.widgetInnTextTempBlock(phone),
            type = WidgetInfoState.Inn,
            canClose = false
        )
    }

    /**
     * Same as getInnHasActiveItem, but with the permanent-block subtitle.
     */
    fun getInnPermaBlockItem(phone: String): WidgetItem.WidgetInfoItem {
        return WidgetItem.WidgetInfoItem(
            title = "⚠️ ${widgetResource.getWidgetInnTitleText()}",
            subtitle = widgetResource.widgetInnTextPermaBlock(phone),
            type = WidgetInfoState.Inn,
            canClose = false
        )
    }

    /**
     * Same as getInnHasActiveItem, but with the subtitle for a deleted account with a permanent
     * block.
     */
    fun getInnDeletedPermaBlockItem(phone: String): WidgetItem.WidgetInfoItem {
        return WidgetItem.WidgetInfoItem(
            title = "⚠️ ${widgetResource.getWidgetInnTitleText()}",
            subtitle = widgetResource.widgetInnTextDeletedPermaBlock(phone),
            type = WidgetInfoState.Inn,
            canClose = false
        )
    }

    /**
     * Gives an empty string when there is no user location. Otherwise it measures from the user to
     * the vacancy with DistanceHelper and puts the value into the fragment_marketplace_distance
     * resource.
     */
    private fun getTaskDistance(coordinates: Coordinates?, item: JobExtendedItem): String {
        // Callers pass null when the location is unknown; the task card then just shows no
        // distance.
        if (coordinates == null){ return ""}
        val fromCoordinates = Coordinates(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude,
        )
        // A missing vacancy coordinate is replaced with 0.0 only so the call can be made. The
        // check at the end throws away that result when both coordinates are null.
        val toCoordinates = Coordinates(
            latitude = item.vacancy?.latitude ?: 0.0,
            longitude = item.vacancy?.longitude ?: 0.0,
        )

        // The distance is computed before the null check below, so it also runs for a result that
        // will be discarded.
        val distance = DistanceHelper.getLatLntDistance(
            fromCoordinates,
            toCoordinates
        )
        // The distance is passed to the format as it is, so its units and rounding depend on
        // DistanceHelper and the resource pattern.
        val distanceStr =
            context.getString(R.string.fragment_marketplace_distance, distance)

        // Shows the distance if at least one vacancy coordinate exists. With only latitude
        // present, longitude is 0.0 in the calculation.
        return if (
            item.vacancy?.latitude != null ||
            item.vacancy?.longitude != null
        ) distanceStr else ""
    }

    /**
     * Builds the category line. It uses the brand-aware format when the brand title is non-empty,
     * and the plain format otherwise.
     */
    private fun getTaskCategory(workItem: JobExtendedItem): String {

        // A null vacancy, brand or title becomes an empty string, so all three cases take the
        // plain branch.
        val brandTitle = workItem.vacancy?.brand?.title.orEmpty()

        return if (brandTitle.isEmpty()) {
            context.getString(
                R.string.bottomSheet_startTask_category,
                workItem.categoryName
            )
        } else {
            context.getString(
                R.string.bottomSheet_startTask_category_brand,
                brandTitle,
                workItem.categoryName
            )
        }
    }

    /**
     * Returns the brand logo url, or an empty string when any link in the chain is null.
     */
    private fun getTaskCategoryImage(workItem: JobExtendedItem): String {
        return workItem.vacancy?.brand?.logo?.url.orEmpty()
    }

    /**
     * Formats the start and end of the vacancy into the date-time range resource. When allHours is
     * present, the planned hours text is appended after a space.
     */
    private fun getTaskTime(workItem: JobExtendedItem): String {

        // A missing or unparsable start gives an empty string, so the range still formats, just
        // with a blank side.
        val start = workItem.vacancy?.startTime
            ?.date()
            ?.formatWithLocalTime(R.string.fragment_marketplace_date_time_format)
            .orEmpty()

        // The end time is handled the same way as the start.
        val end = workItem.vacancy?.endTime
            ?.date()
            ?.formatWithLocalTime(R.string.fragment_marketplace_date_time_format)
            .orEmpty()

        var workTime = context.getString(
            R.string.fragment_marketplace_date_time,
            start,
            end
        )

        // allHours is treated as minutes: TimeInNumbers.fromMinutes converts it before formatting.
        workItem.vacancy?.allHours?.let {
            val hours = TimeInNumbers.fromMinutes(it)
                .formatTimeInNumbers()

            // The hours text is placed in the fragment_marketplace_hours resource and appended, so
            // it reads as the range, a space and then the hours.
            workTime = workTime + " " +
                context.getString(R.string.fragment_marketplace_hours, hours)
        }

        return workTime
    }

    /**
     * Returns the planned hours when the vacancy has allHours. Only when allHours is null does it
     * fall back to the worked hours wrapped in parentheses.
     */
    private fun getTaskHours(workItem: JobExtendedItem): String {

        // Takes hours from confirmedDapHours first, then confirmedHours, then hoursWorked. They
        // are formatted through TimeState.Hours even when the planned-hours branch is used and the
        // result is thrown away.
        val hours = TimeState.Hours.formatHours(
            context = context,
            hours = workItem.confirmedDapHours
                ?: workItem.confirmedHours
                ?: workItem.hoursWorked
        )

        // The let block always returns a string, so the elvis fallback runs only when vacancy or
        // allHours is null.
        return workItem.vacancy?.allHours?.let {
                val plannedHours = TimeInNumbers.fromMinutes(it)
                    .formatTimeInNumbers()
                context.getString(R.string.fragment_marketplace_hours, plannedHours)

            } ?: "($hours)"
    }

    /**
     * Shows the vacancy start date, leaving out the year for dates in the current year. It returns
     * an empty string when there is no start time.
     */
    private fun getTaskDate(workItem: JobExtendedItem): String {
        // now() uses the device's default time zone, so close to New Year the year test depends on
        // that zone.
        val currentYear = ZonedDateTime.now().year
        // Returns early when the vacancy or its start time is missing, or when date() gives null.
        val date = workItem.vacancy?.startTime?.date() ?: return ""

        // Example: a start in the current year uses the short format, and one in any other year
        // uses the full format.
        return if (date.year == currentYear) {
            val format = context.getString(R.string.fragment_offer_card_more_date_format)
            date.formatWithLocalTime(format)
        } else {
            val format = context.getString(R.string.fragment_offer_card_more_date_full_format)
            date.formatWithLocalTime(format)
        }
    }

    /**
     * Returns the vacancy place text, or an empty string when there is no vacancy.
     */
    private fun getTaskAddress(workItem: JobExtendedItem): String {
        return workItem.vacancy?.place.orEmpty()
    }

    /**
     * True only when photo work is enabled and at least one report step has type Start. This does
     * not check PhotoWithName, so it can be true while getTaskPhotoName returns an empty string.
     */
    private fun getTaskHasPhotoName(workItem: JobExtendedItem): Boolean {
        // Missing config counts as photo work being off.
        val photoWork = workItem.vacancyConfigParameter?.photoWork ?: false
        // When there are no config or steps, == true turns the null into false.
        val hasStartStep = workItem.vacancyConfigParameter?.reportSteps
            ?.any { it.typeWork == JobWorkType.Start } == true

        // Both conditions must hold; either one alone gives false.
        return photoWork && hasStartStep
    }

    /**
     * Converts the vacancy id with toInt, using 0 when there is no vacancy or no id.
     */
    private fun getTaskVacancyId(workItem: JobExtendedItem): Int {
        return workItem.vacancy?.id?.toInt() ?: 0
    }

    /**
     * Returns the overbooking label only when TaskTime marks overbooking. Otherwise it returns an
     * empty string, which leaves the support button without text on every card that calls this.
     */
    private fun getTaskOverbookingButton(state: TaskTime): String {
        return if (state.isOverbooking) {
            taskResource.getOverbookingButtonText()
        } else {
            ""
        }
    }

    /**
     * Formats an Int as a whole number with spaces as thousands separators, then puts it into the
     * wallet sum resource. Example: 1234567 gives "1 234 567", 999 gives "999", 0 gives "0", and
     * -1500 gives "-1 500".
     */
    private fun mapSum(sum: Int): String = with(this.context) {
        // The other symbols come from the default locale. Only the grouping separator is set, to a
        // space, so it does not follow the locale.
        val formatter = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
        }
        // The pattern groups in threes and shows no decimals.
        val decimalFormat = DecimalFormat("###,###", formatter)
        // floor on a value converted from Int leaves it unchanged, so the formatted number is
        // exactly sum.
        getString(R.string.walletScreen_sumDescription, decimalFormat.format(floor(sum.toDouble())))
    }
}

/**
 * Copies the job's vacancy config into the widget's own config type, or returns null when the job
 * has none. The task cards use it so they do not hold the domain config. It is internal and
 * top-level, not part of the class.
 */
internal fun getTaskVacancyConfig(workItem: JobExtendedItem): WidgetTaskItemConfigParameter? {
    // The report steps list stays null when missing. Each step's typeWork and projectShiftConfig
    // are mapped through their value into the widget enums with getValue, so a value added on one
    // side needs a matching entry there.
    return workItem.vacancyConfigParameter?.let { config ->
        WidgetTaskItemConfigParameter(
            id = config.id,
            allowBreak = config.allowBreak,
            commentsWork = config.commentsWork,
            photoWork = config.photoWork,
            endPhotoWork = config.endPhotoWork,
            reportSteps = config.reportSteps?.map { step ->
                WidgetTaskReportStep(
                    id = step.id,
                    title = step.title,
                    countPhoto = step.countPhoto,
                    start = step.start,
                    finish = step.finish,
                    numOrder = step.numOrder,
                    typeWork = WidgetTaskJobType.getValue(step.typeWork.value),
                    projectShiftConfig = WidgetTaskPhotoType.getValue(
                        step.projectShiftConfig.value
                    )
                )
            }
        )
    }
}
