/*
 * Builds the localized text and the prefilled sheet, dialog and screen models that the tasks
 * screen shows. Strings come either from Android resources through the injected Context or from
 * resource holder objects created once per instance. Apart from those holders the class keeps no
 * state, so its methods can be called in any order. Sheet and dialog models carry a type tag and,
 * where the receiver needs an id, a Bundle built with bundleOf, so the caller routes the user's
 * answer by type and reads the id back under the same key.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.stringProvider

import android.content.Context
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.info.TaskPaymentInfoMsgResource
import com.seldevex.dap.mobile.config.screens.data.resources.location.LocationResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TaskFinishResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.data.TasksScreenViewModelItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetScreenType
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.data.StartStopTaskQrSheetItem
import javax.inject.Inject

class TasksStringProvider @Inject constructor(private val context: Context) {
    /**
     * The three holders are built once and reused; paymentInfoSheet instead creates its own
     * TaskPaymentInfoMsgResource per call, in a local that shadows this field's name.
     */
    private val resource = TasksResource()
    private val resourceLocation = LocationResource()
    private val resourceTaskFinish = TaskFinishResource()
    /**
     * Exposes the injected Context; the date helpers call this rather than the field, which gives
     * the same object.
     */
    fun context(): Context = context
    fun screenItem(): TasksScreenViewModelItem =
        resource.getTasksItem()
    fun getErrorText(): String =
        resource.getErrorText()

    fun getErrorTasks(): String {
        return context.getString(R.string.taskItem_error_loading)
    }

    fun getErrorTask(): String {
        return context.getString(R.string.server_main_error)
    }

    /**
     * The caller passes a date already formatted; it becomes the single format argument of the
     * yesterday string, and the today and tomorrow helpers below work the same way.
     */
    fun yesterdayDate(date: String): String {
        return context().getString(R.string.date_format_yesterday,date)
    }

    fun todayDate(date: String): String {
        return context().getString(R.string.date_format_today,date)
    }

    fun tomorrowDate(date: String): String {
        return context().getString(R.string.date_format_tomorrow,date)
    }

    /**
     * The flag is inverted: false selects the added text and true the deleted text, which fits a
     * flag holding the state from before the change.
     */
    fun favorite(isFavorite: Boolean): String {
        return if (!isFavorite) resource.getTextFavIsAdded() else resource.getTextFavIsDeleted()
    }

    /**
     * The task id goes into the arguments under the key "vacancyId", so whoever handles
     * COMPLETED_TASKS_PAYMENTS must read that key.
     */
    fun paymentInfoSheet(taskId: Int): SheetItem {
        val resource = TaskPaymentInfoMsgResource()
        return SheetItem(
            title = resource.titleFinished,
            text = resource.textFinished,
            buttonMain = resource.buttonFinished,
            localImage = R.drawable.ic_success_sheet,
            type = SheetType.COMPLETED_TASKS_PAYMENTS,
            arguments = bundleOf(
                "vacancyId" to taskId
            )
        )
    }

    /**
     * copy keeps the shared location texts and swaps only the type, so this sheet is told apart
     * from the same sheet opened elsewhere.
     */
    fun getNoGeoSheetItem(): SheetItem =
        resourceLocation.noGeoSheetItem.copy(type = SheetType.NoGeoTasks)

    fun getFarForOutletSheetItem(): SheetItem =
        resourceLocation.farForOutletSheetItem.copy(type = SheetType.FarForOutletTasks)

    fun startWorkServerWrongDistance(): String {
        return context.getString(R.string.taskCard_workStart_server_wrongDistance)
    }

    fun startedWork(): String {
        return context.getString(R.string.my_job_fragment_snackbar_start_message)
    }

    /**
     * The id is used twice: as a string in the sheet's first argument and as the raw Int in the
     * arguments under "offerId".
     */
    fun offlineTaskSheet(id: Int): SheetItem {
        val offerId = id.toString()
        val title = context.getString(R.string.fragment_marketplace_offline_title)
        val message = context.getString(R.string.fragment_marketplace_offline_text)
        val supportText = context.getString(R.string.fragment_marketplace_offline_chat)
        val supportTelegram = context.getString(R.string.fragment_marketplace_offline_telegram)
        val supportPhone = context.getString(R.string.fragment_marketplace_offline_phone)
        val offerTextClipboardCopy = context.getString(R.string.fragment_offer_card_offer_id_copied)

        // The offer id goes first, the offline title third
        return SheetItem(
            offerId,
            message,
            title,
            supportText,
            "support_chat",
            supportTelegram,
            "support_telegram",
            supportPhone,
            "support_phone",
            snackbarText = offerTextClipboardCopy,
            type = SheetType.OfferCardOfflineAction,
            arguments = bundleOf(
                "offerId" to id
            )
        )
    }

    /**
     * isStartFlow picks only the title and info text between the start and stop variants; the OTP
     * code and UUID are copied from the task unchanged, and the button text is shared with the
     * offline variant.
     */
    fun startStopQrCodeSheetItem(taskItem: TasksItem, isStartFlow :Boolean): StartStopTaskQrSheetItem {
        val title = context.getString(
            if (isStartFlow) R.string.start_task_qr_title_sheet
            else R.string.stop_task_qr_title_sheet
        )
        val message = context.getString(
            if (isStartFlow) R.string.start_task_qr_info_sheet
            else R.string.stop_task_qr_info_sheet

        )
        return StartStopTaskQrSheetItem(
            taskId = taskItem.taskId,
            title = title,
            code = taskItem.qrCodeOTP,
            info = message,
            uuidQr = taskItem.qrCodeUuid,
            buttonString = context.getString(R.string.fragment_projects_help_dialog_button)
        )
    }
    /**
     * Same shape as the start/stop sheet but with fixed offline title and info, so no flow flag is
     * needed.
     */
    fun startStopQrOfflineSheetItem(taskItem: TasksItem): StartStopTaskQrSheetItem {
        val title = context.getString(
            R.string.offline_task_qr_title_sheet
        )
        val message = context.getString(
            R.string.offline_task_qr_info_sheet
        )
        return StartStopTaskQrSheetItem(
            taskId = taskItem.taskId,
            title = title,
            code = taskItem.qrCodeOTP,
            info = message,
            uuidQr = taskItem.qrCodeUuid,
            buttonString = context.getString(R.string.fragment_projects_help_dialog_button)
        )
    }


    /**
     * The holder builds the start or finish doc-check sheet from the work item, and copy retags it
     * so the tasks screen handles the result; the selfie variant below follows the same pattern.
     */
    fun getTaskDocCheckSheetItem(work: WorkItem, isStart: Boolean): SheetItem = resourceTaskFinish.docSheet(isStart, work).copy(type = SheetType.TaskDocCheckTasks)
    fun getTaskSelfieCheckSheetItem(work: WorkItem, isStart: Boolean): SheetItem = resourceTaskFinish.selfieSheet(isStart, work).copy(type = SheetType.TaskSelfieCheckTasks)


    /**
     * Format arguments run userId first, then taskId, the reverse of the parameter order; for
     * taskId 15 and userId 7 the string gets "7" then "15". The overbooking message below uses the
     * same order.
     */
    fun contentTaskMessage(taskId: Int, userId: Int): String {
        return context.getString(R.string.bottomSheet_startTask_task,userId.toString(),taskId.toString() )
    }
    fun contentOverbookingTaskMessage(taskId: Int, userId: Int): String {
        return context.getString(R.string.fragment_my_job_support_message,userId.toString(),taskId.toString() )
    }

    /**
     * Carries no arguments; the type ACCEPT_TASK_TWO_START alone identifies this confirmation.
     */
    fun taskStartDialogItem(): DialogItem {
        return DialogItem(
            text = context.getString(R.string.my_job_fragment_start_task_request_hint),
            negative = context.getString(R.string.my_job_fragment_general_no),
            positive = context.getString(R.string.my_job_fragment_general_yes),
            type = DialogType.ACCEPT_TASK_TWO_START
        )
    }

    /**
     * An empty time selects a text without a placeholder; any other value, for example "01:20",
     * fills the one argument of the started-time text.
     */
    fun taskEndDialogItem(time: String): DialogItem {
        val message = if (time.isEmpty()) context.getString(R.string.work_in_progress_time_from_started_task_time_finished)
        else context.getString(R.string.work_in_progress_time_from_started,time)
        return DialogItem(
            text = message,
            negative = context.getString(R.string.my_job_fragment_general_no),
            positive = context.getString(R.string.my_job_fragment_general_yes),
            type = DialogType.ACCEPT_TASK_TWO_END
        )
    }


    /**
     * Same text as taskStartDialogItem, but typed QrCodeScanStart and carrying the vacancy id plus
     * SheetScreenType.Tasks under "vacancy_state"; the enum is stored in the Bundle as a
     * Serializable.
     */
    fun taskStartDialogQRItem(vacancyId: Int): DialogItem {
        return DialogItem(
            text = context.getString(R.string.my_job_fragment_start_task_request_hint),
            negative = context.getString(R.string.my_job_fragment_general_no),
            positive = context.getString(R.string.my_job_fragment_general_yes),
            type = DialogType.QrCodeScanStart,
            arguments = bundleOf(
                "vacancyId" to vacancyId,
                "vacancy_state" to SheetScreenType.Tasks
            )
        )
    }

    /**
     * Uses the same empty-time rule as taskEndDialogItem and differs only in the QrCodeScanEnd
     * type and the arguments, which match those of the QR start dialog.
     */
    fun taskEndDialogQRItem(time: String,vacancyId: Int): DialogItem {
        val message = if (time.isEmpty()) context.getString(R.string.work_in_progress_time_from_started_task_time_finished)
                      else context.getString(R.string.work_in_progress_time_from_started,time)
        return DialogItem(
            text = message,
            negative = context.getString(R.string.my_job_fragment_general_no),
            positive = context.getString(R.string.my_job_fragment_general_yes),
            type = DialogType.QrCodeScanEnd,
            arguments = bundleOf(
                "vacancyId" to vacancyId,
                "vacancy_state" to SheetScreenType.Tasks
            )
        )
    }
}
