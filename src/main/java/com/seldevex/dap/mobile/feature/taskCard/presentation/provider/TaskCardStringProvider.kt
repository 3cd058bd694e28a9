/*
 * Builds the localized texts, bottom-sheet items and dialog items for a task card screen. It gets
 * them either from Android string resources through the injected Context or from resource helper
 * objects held as fields. The methods keep no state of their own beyond those helpers, and none
 * needs another to be called first. Sheet and dialog items carry a SheetType or DialogType, and
 * sometimes a Bundle of ids, so whoever handles the user's answer can tell which sheet it came
 * from. getJobPrice is the only method with real formatting logic: it joins a piece-rate price and
 * a salary into one line.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.provider

import javax.inject.Inject

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.location.LocationResource
import com.seldevex.dap.mobile.config.screens.data.resources.recommender.RecommenderFailGetTaskResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TaskCardResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TaskFinishResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TaskTimeBookResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetTaskRateItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.data.StartStopTaskQrSheetItem

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Each string is read from the Context when its method is called, so the text follows that
 * Context's current resources rather than values cached at construction.
 */
class TaskCardStringProvider @Inject constructor(
    private val context: Context,
) {
    /**
     * Helper resources are created once per provider and reused by the methods below, while
     * earlyPhoneCall builds a fresh TaskCardResource on every call.
     */
    private val resource = TasksResource()
    private val locationResource = LocationResource()
    private val recommenderResource = RecommenderFailGetTaskResource()
    private val resourceTaskFinish = TaskFinishResource()
    private val resourceTimeBook = TaskTimeBookResource()

    /**
     * The phone number is passed as the format argument of taskCard_phoneCall.
     */
    fun phoneCall(phone: String): String =
        context.getString(R.string.taskCard_phoneCall, phone)

    /**
     * Only text is set, so every other SheetItem field keeps its default; hours is handed to
     * earlyCallText as is.
     */
    fun earlyPhoneCall(hours: Int): SheetItem {
        val resource = TaskCardResource()
        return SheetItem(
            text = resource.earlyCallText(hours),
        )
    }

    fun getNoGeoSheetItem(): SheetItem = locationResource.noGeoSheetItem
    fun getFarForOutletSheetItem(): SheetItem = locationResource.farForOutletSheetItem


    /**
     * A non-null bitmap gives the normal start sheet built from it. A null bitmap falls back to
     * the error sheet, which gets only the id.
     */
    fun timeBookStart(file: Bitmap?, id: Long): SheetItem =
        file?.let { resourceTimeBook.startSheet(it) } ?: resourceTimeBook.startSheetError(
            id
        )

    /**
     * Same null handling as timeBookStart, using the finish variants of the sheet.
     */
    fun timeBookFinish(file: Bitmap?, id: Long): SheetItem =
        file?.let { resourceTimeBook.finishSheet(it) } ?: resourceTimeBook.finishSheetError(
            id
        )

    /**
     * This and getTaskDocCheckSheetItem pass the flag and the work item through to
     * TaskFinishResource unchanged.
     */
    fun getTaskSelfieCheckSheetItem(isStart: Boolean, work: WorkItem): SheetItem {
        return resourceTaskFinish.selfieSheet(isStart, work)
    }

    fun getTaskDocCheckSheetItem(isStart: Boolean, work: WorkItem): SheetItem {
        return resourceTaskFinish.docSheet(isStart, work)
    }

    fun getQRScanStart(vacancyId: Int): SheetItem {
        return  resourceTimeBook.startQRScanItem(vacancyId)
    }

    fun getQRScanEnd(vacancyId: Int): SheetItem {
        return  resourceTimeBook.endQRScanItem(vacancyId)
    }

    /**
     * Unlike the start and end scan items, the permission item also needs the work type.
     */
    fun getQRScanPermission(workType: WorkType, vacancyId: Int): SheetItem {
        return  resourceTimeBook.permissionQRScanItem(workType, vacancyId)
    }

    /**
     * Reuses the payments error string as the QR scan error message.
     */
    fun getQRScanError(): String {
        return context.getString(R.string.profile_payments_error)
    }

    fun startWorkServerWrongDistance(): String =
        context.getString(R.string.taskCard_workStart_server_wrongDistance)

    /**
     * Format arguments go in the order activityId, executorId, which must match the placeholders
     * of this resource.
     */
    fun noGeoSupportMessage(activityId: String, executorId: String): String =
        context.getString(R.string.taskCard_workStart_noGeo_supportMessage, activityId, executorId)

    /**
     * The arguments are deliberately ordered executorId, activityId, the reverse of
     * noGeoSupportMessage. Swapping them would put the ids into the wrong places in the message.
     */
    fun farForOutletSupportMessage(activityId: String, executorId: String): String =
        context.getString(
            R.string.taskCard_workStart_farForOutlet_supportMessage,
            executorId,
            activityId,
        )

    // сообщения о добавлении в избранное или удалении из избранного
    fun addFavorite(): String = resource.getTextFavIsAdded()
    fun deleteFavorite(): String = resource.getTextFavIsDeleted()

    fun getErrorTask(): String = context.getString(R.string.server_main_error)

    // нужно для поддержки
    fun contentTaskMessage(taskId: Int, userId: Int): String {
        // Both ids are turned into strings and passed as userId then taskId, in the order the
        // support message's placeholders expect.
        return context.getString(
            R.string.fragment_my_job_support_message,
            userId.toString(),
            taskId.toString()
        )
    }

    /**
     * The id is stored twice: as a string in the sheet's first argument and as an Int under
     * "offerId" in the bundle.
     */
    fun offlineTaskSheet(id: Int): SheetItem {
        val taskId = id.toString()
        // The leading arguments are positional, so their order must match SheetItem's constructor.
        // The keys "support_chat", "support_telegram" and "support_phone" follow their button
        // labels and identify which contact option was picked.
        return SheetItem(
            taskId,
            context.getString(R.string.fragment_marketplace_offline_text),
            context.getString(R.string.fragment_marketplace_offline_title),
            context.getString(R.string.fragment_marketplace_offline_chat),
            "support_chat",
            context.getString(R.string.fragment_marketplace_offline_telegram),
            "support_telegram",
            context.getString(R.string.fragment_marketplace_offline_phone),
            "support_phone",
            snackbarText = context.getString(R.string.fragment_offer_card_offer_id_copied),
            type = SheetType.OfferCardOfflineAction,
            arguments = bundleOf("offerId" to id)
        )
    }

    fun startStopSheetItem(
        work: WorkItem,
        isStartFlow: Boolean
    ): StartStopTaskQrSheetItem {
        // isStartFlow picks both the title and the info resource. A missing qrCode, uuid or code
        // becomes an empty string rather than null.
        return StartStopTaskQrSheetItem(
            taskId = work.id,
            title = context.getString(if (isStartFlow) R.string.start_task_qr_title_sheet else R.string.stop_task_qr_title_sheet),
            info = context.getString(if (isStartFlow) R.string.start_task_qr_info_sheet else R.string.stop_task_qr_info_sheet),
            uuidQr = work.qrCode?.uuid.orEmpty(),
            code = work.qrCode?.code.orEmpty(),
            buttonString = context.getString(R.string.fragment_projects_help_dialog_button),
        )
    }

    /**
     * This and taskStartDialogQRItem show identical text and buttons; only the DialogType differs,
     * and that type is what routes the confirmation.
     */
    fun taskStartDialogItem(): DialogItem {
        return DialogItem(
            text = context.getString(R.string.my_job_fragment_start_task_request_hint),
            negative = context.getString(R.string.my_job_fragment_general_no),
            positive = context.getString(R.string.my_job_fragment_general_yes),
            type = DialogType.WorkStart,
        )
    }

    fun taskStartDialogQRItem(): DialogItem {
        return DialogItem(
            text = context.getString(R.string.my_job_fragment_start_task_request_hint),
            negative = context.getString(R.string.my_job_fragment_general_no),
            positive = context.getString(R.string.my_job_fragment_general_yes),
            type = DialogType.QrCodeScanStart,
        )
    }

    /**
     * The title and message come from the caller; the image and type are fixed for a successful
     * scan.
     */
    fun qrCodeSuccess(
        title: String,
        message: String,
    ): SheetItem {
        return SheetItem(
            title = title,
            text = message,
            localImage = R.drawable.bxs_image_success,
            type = SheetType.QRScanSuccess,
        )
    }

    /**
     * The bundle keeps workType.value under "work_type" and the vacancyId, so the handler of the
     * error sheet can read them back when the user retries or asks for support.
     */
    fun qrCodeError(
        title: String,
        message: String,
        workType: WorkType,
        vacancyId: Int
    ): SheetItem {
        return SheetItem(
            title = title,
            text = message,
            buttonMain = resourceTimeBook.getButtonRepeatQRError(),
            buttonAdditional = resourceTimeBook.getButtonSupportQRError(),
            localImage = R.drawable.bxs_error_qr,
            type = SheetType.QRScanError,
            arguments = bundleOf(
                "work_type" to workType.value,
                "vacancyId" to vacancyId
            )
        )
    }

    fun messageMap(): String {
        return context.getString(R.string.my_job_fragment_open_map_description)
    }

    /**
     * Exact, case-sensitive equality against three localized strings. A message only matches if it
     * is word for word the text from the current resources; any other wording returns false.
     */
    fun isError(message: String): Boolean {
        val first = context.getString(R.string.fragment_offer_card_vacancy_cannot_taken_error)
        val second = context.getString(R.string.fragment_offer_card_vacancy_already_taken_error)
        val third =
            context.getString(R.string.fragment_offer_card_vacancy_need_another_finished_task_error)
        return message == first || message == second || message == third
    }

    fun getRecommenderSheetItem(id: Int): SheetItem {
        return SheetItem(
            title = recommenderResource.title,
            text = recommenderResource.text,
            buttonMain = recommenderResource.button,
            localImage = R.drawable.recommender_task_cancel_image,
            type = SheetType.RecommenderCancelTask,
            arguments = bundleOf("vacancyId" to id)
        )
    }

    fun getRateSheet(work: WorkItem): SheetTaskRateItem {
        // True only when vacancy and quickFilters are both present and some filter has id
        // "isFavorite". A null anywhere in the chain yields false through the elvis operator.
        val isFavorites = work.vacancy?.quickFilters?.map { it.id }?.contains("isFavorite") ?: false
        return SheetTaskRateItem(
            title = context.getString(R.string.taskCard_rate_title),
            subtitle1 = context.getString(R.string.taskCard_rate_subtitle1),
            subtitle2 = context.getString(R.string.taskCard_rate_subtitle2),
            subtitle3 = context.getString(R.string.taskCard_rate_subtitle3),
            subtitle4 = context.getString(R.string.taskCard_rate_subtitle4),
            subtitle5 = context.getString(R.string.taskCard_rate_subtitle5),
            text = context.getString(R.string.taskCard_rate_text),
            hint = context.getString(R.string.taskCard_rate_hint),
            button = context.getString(R.string.taskCard_rate_button),
            favoriteTitle = context.getString(R.string.taskCard_rate_favoriteTitle),
            favoriteText = context.getString(R.string.taskCard_rate_favoriteText),
            defaultFavorite = isFavorites
        )
    }

    /**
     * Each favourite sheet pairs its SheetType with the matching TaskFinishResource getters. The
     * Yes variants show the favourite image, while the No variants leave localImage at its
     * default.
     */
    fun getFavoriteYes35NoPush(): SheetItem {
        return SheetItem(
            title = resourceTaskFinish.getMainTextFavoriteYes35NoPush(),
            text = resourceTaskFinish.getTextFavoriteYes35NoPush(),
            buttonMain = resourceTaskFinish.getButtonFavoriteYes35NoPush(),
            localImage = R.drawable.bxs_favorite_task,
            type = SheetType.TaskFavoriteYes35NoPush,
        )
    }

    fun getFavoriteYes35(): SheetItem {
        return SheetItem(
            title = resourceTaskFinish.getMainTextFavoriteYes35(),
            text = resourceTaskFinish.getTextFavoriteYes35(),
            buttonMain = resourceTaskFinish.getButtonFavoriteYes35(),
            localImage = R.drawable.bxs_favorite_task,
            type = SheetType.TaskFavoriteYes35,
        )
    }

    fun getFavoriteNo35(): SheetItem {
        return SheetItem(
            title = resourceTaskFinish.getMainTextFavoriteNo35(),
            text = resourceTaskFinish.getTextFavoriteNo35(),
            buttonMain = resourceTaskFinish.getButtonFavoriteNo35(),
            type = SheetType.TaskFavoriteNo35,
        )
    }

    fun getFavoriteYes12NoPush(): SheetItem {
        return SheetItem(
            title = resourceTaskFinish.getMainTextFavoriteYes12NoPush(),
            text = resourceTaskFinish.getTextFavoriteYes12NoPush(),
            buttonMain = resourceTaskFinish.getButtonFavoriteYes12NoPush(),
            localImage = R.drawable.bxs_favorite_task,
            type = SheetType.TaskFavoriteYes12NoPush,
        )
    }

    fun getFavoriteYes12(): SheetItem {
        return SheetItem(
            title = resourceTaskFinish.getMainTextFavoriteYes12(),
            text = resourceTaskFinish.getTextFavoriteYes12(),
            buttonMain = resourceTaskFinish.getButtonFavoriteYes12(),
            localImage = R.drawable.bxs_favorite_task,
            type = SheetType.TaskFavoriteYes12,
        )
    }

    fun getFavoriteNo12(): SheetItem {
        return SheetItem(
            title = resourceTaskFinish.getMainTextFavoriteNo12(),
            text = resourceTaskFinish.getTextFavoriteNo12(),
            buttonMain = resourceTaskFinish.getButtonFavoriteNo12(),
            type = SheetType.TaskFavoriteNo12,
        )
    }

    /**
     * Builds up to two parts: a piece-rate cost with its unit, then a salary. Each part is added
     * only when its value is non-null and non-zero.
     */
    @SuppressLint("StringFormatInvalid")
    fun getJobPrice(work: WorkItem): String {
        val salary = work.vacancy?.salary
        val cost = work.vacancy?.itemCost
        val result = StringBuilder()
        // Cost 0.0 is treated like a missing cost, so no "0" price is ever shown.
        if (cost != null && cost != 0.0) {
            // The short unit code from the work item wins; the generic count-price resource is
            // used only when it is null.
            val typePrice = work.unitCodeShort
                ?: context.getString(R.string.fragment_offer_card_type_job_count_price_type)
            // Fixed separators make the output independent of the device locale. For example,
            // 12345.678 formats as "12 345.68" and 1500.0 as "1 500", since the pattern drops
            // empty fractional digits.
            val symbols = DecimalFormatSymbols()
            symbols.groupingSeparator = ' '
            symbols.decimalSeparator = '.'
            result.append(
                context.getString(
                    R.string.my_job_fragment_subtitle_description,
                    DecimalFormat("###,###.##", symbols).format(cost),
                    context.getString(
                        R.string.my_job_fragment_salary_rub_in_hour_job,
                        typePrice
                    ),
                )
            )
        }
        if (salary != null && salary != 0) {
            // The three-space gap is added only when the cost part is already present, so a
            // salary-only result has no leading spaces.
            if (result.isNotEmpty()) {
                result.append(" ")
                result.append(" ")
                result.append(" ")
            }
            result.append(
                context.getString(
                    R.string.my_job_fragment_subtitle_description,
                    salary.toString(),
                    context.getString(R.string.my_job_fragment_salary_rub_in_hour),
                )
            )
        }
        // Returns an empty string when both the cost and the salary are missing or zero.
        return result.toString()
    }

    companion object
}
