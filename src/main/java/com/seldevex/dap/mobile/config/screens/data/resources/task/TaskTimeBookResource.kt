/*
 * Builds the bottom-sheet descriptions for starting and finishing a task's time booking. It also
 * builds the QR-scan prompts that come before those steps. Every piece of text comes from a
 * private getter that wraps a `RemoteResource` built from a screen type, a string key and a
 * bundled string resource. The public builders combine those strings with an image, a `SheetType`
 * and, where the next step needs them, bundle arguments into a `SheetItem`. The class holds no
 * mutable state, so builders can be called in any order and as often as needed.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import android.graphics.Bitmap
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

/**
 * Each call builds fresh `RemoteResource` objects, so this class caches no text between calls.
 */
class TaskTimeBookResource {
    /**
     * The start, finish and error dialogs of the time booking all read their keys under this one
     * screen type.
     */
    private val screenType = RemoteScreenType.TASK_TIME_BOOK

    /**
     * Each QR sheet gets its own screen type, so the repeated keys "Title", "Text" and
     * "ButtonSupport" still name separate entries per sheet.
     */
    private val screenTypeQRStart = RemoteScreenType.BOTTOM_SHEET_QR_SCAN_START
    private val screenTypeQREnd = RemoteScreenType.BOTTOM_SHEET_QR_SCAN_END
    private val screenTypeQRError = RemoteScreenType.BOTTOM_SHEET_QR_SCAN_ERROR
    private val screenTypeQRPermission = RemoteScreenType.BOTTOM_SHEET_QR_SCAN_PERMISSION

    /**
     * Every getter below follows the same pattern: it pairs a screen type and key with the
     * matching bundled string and returns the resulting `value`.
     */
    private fun getTitleStart(): String {
        return RemoteResource(
            screenType,
            "Start_activity_title",
            ResourcesManager.get(R.string.timeBook_start_title)
        ).value
    }

    private fun getTextStart(): String {
        return RemoteResource(
            screenType,
            "Start_activity_text",
            ResourcesManager.get(R.string.timeBook_start_text)
        ).value
    }

    private fun getButtonStart(): String {
        return RemoteResource(
            screenType,
            "ButtonStart",
            ResourcesManager.get(R.string.timeBook_start_button)
        ).value
    }

    /**
     * Same key and bundled string as `getTitleFinishError`, so the start and finish error sheets
     * show one shared title.
     */
    private fun getTitleStartError(): String {
        return RemoteResource(
            screenType,
            "Fail_to_obtain_title",
            ResourcesManager.get(R.string.timeBook_error_title)
        ).value
    }

    private fun getTextStartError(): String {
        return RemoteResource(
            screenType,
            "Start_activity_fail_text",
            ResourcesManager.get(R.string.timeBook_start_error_text)
        ).value
    }

    /**
     * Shares its bundled string with `getButtonFinishError` but uses its own key, so the two
     * buttons can differ only through the remote entry.
     */
    private fun getButtonStartError(): String {
        return RemoteResource(
            screenType,
            "ButtonStartError",
            ResourcesManager.get(R.string.timeBook_error_button)
        ).value
    }

    private fun getTitleFinish(): String {
        return RemoteResource(
            screenType,
            "End_activity_title",
            ResourcesManager.get(R.string.timeBook_finish_title)
        ).value
    }

    private fun getTextFinish(): String {
        return RemoteResource(
            screenType,
            "End_activity_text",
            ResourcesManager.get(R.string.timeBook_finish_text)
        ).value
    }

    private fun getButtonFinish(): String {
        return RemoteResource(
            screenType,
            "ButtonFinish",
            ResourcesManager.get(R.string.timeBook_finish_button)
        ).value
    }

    /**
     * Resolves exactly the same screen type, key and bundled string as `getTitleStartError`.
     */
    private fun getTitleFinishError(): String {
        return RemoteResource(
            screenType,
            "Fail_to_obtain_title",
            ResourcesManager.get(R.string.timeBook_error_title)
        ).value
    }

    private fun getTextFinishError(): String {
        return RemoteResource(
            screenType,
            "End_activity_fail_text",
            ResourcesManager.get(R.string.timeBook_finish_error_text)
        ).value
    }

    private fun getButtonFinishError(): String {
        return RemoteResource(
            screenType,
            "ButtonFinishError",
            ResourcesManager.get(R.string.timeBook_error_button)
        ).value
    }

    /**
     * The QR start, end and permission getters differ only in screen type and bundled string.
     */
    private fun getTitleQRStart(): String {
        return RemoteResource(
            screenTypeQRStart,
            "Title",
            ResourcesManager.get(R.string.scan_qrCode_start_title)
        ).value
    }

    private fun getTextQRStart(): String {
        return RemoteResource(
            screenTypeQRStart,
            "Text",
            ResourcesManager.get(R.string.scan_qrCode_start_text)
        ).value
    }

    private fun getButtonScanQRStart(): String {
        return RemoteResource(
            screenTypeQRStart,
            "ButtonScan",
            ResourcesManager.get(R.string.scan_qrCode_start_buttonScan)
        ).value
    }

    private fun getButtonSupportQRStart(): String {
        return RemoteResource(
            screenTypeQRStart,
            "ButtonSupport",
            ResourcesManager.get(R.string.scan_qrCode_start_buttonSupport)
        ).value
    }

    private fun getTitleQREnd(): String {
        return RemoteResource(
            screenTypeQREnd,
            "Title",
            ResourcesManager.get(R.string.scan_qrCode_end_title)
        ).value
    }

    private fun getTextQREnd(): String {
        return RemoteResource(
            screenTypeQREnd,
            "Text",
            ResourcesManager.get(R.string.scan_qrCode_end_text)
        ).value
    }

    private fun getButtonScanQREnd(): String {
        return RemoteResource(
            screenTypeQREnd,
            "ButtonScan",
            ResourcesManager.get(R.string.scan_qrCode_end_buttonScan)
        ).value
    }

    private fun getButtonSupportQREnd(): String {
        return RemoteResource(
            screenTypeQREnd,
            "ButtonSupport",
            ResourcesManager.get(R.string.scan_qrCode_end_buttonSupport)
        ).value
    }

    private fun getTitleQRPermission(): String {
        return RemoteResource(
            screenTypeQRPermission,
            "Title",
            ResourcesManager.get(R.string.scan_qrCode_permission_title)
        ).value
    }

    private fun getTextQRPermission(): String {
        return RemoteResource(
            screenTypeQRPermission,
            "Text",
            ResourcesManager.get(R.string.scan_qrCode_permission_text)
        ).value
    }

    private fun getButtonRepeatQRPermission(): String {
        return RemoteResource(
            screenTypeQRPermission,
            "ButtonRepeat",
            ResourcesManager.get(R.string.scan_qrCode_permission_buttonRepeat)
        ).value
    }

    private fun getButtonSupportQRPermission(): String {
        return RemoteResource(
            screenTypeQRPermission,
            "ButtonSupport",
            ResourcesManager.get(R.string.scan_qrCode_permission_buttonSupport)
        ).value
    }

    /**
     * Public, unlike the other getters; no sheet builder in this class reads these two error-sheet
     * strings.
     */
    fun getButtonRepeatQRError(): String {
        return RemoteResource(
            screenTypeQRError,
            "ButtonRepeat",
            ResourcesManager.get(R.string.scan_qrCode_error_buttonRepeat)
        ).value
    }

    fun getButtonSupportQRError(): String {
        return RemoteResource(
            screenTypeQRError,
            "ButtonSupport",
            ResourcesManager.get(R.string.scan_qrCode_error_buttonSupport)
        ).value
    }

    /**
     * The caller supplies the image as a `Bitmap`, and no extra button or arguments are set, so
     * this sheet carries nothing back to its handler.
     */
    fun startSheet(fileImage: Bitmap): SheetItem {
        return SheetItem(
            title = getTitleStart(),
            text = getTextStart(),
            buttonMain = getButtonStart(),
            fileImage = fileImage,
            type = SheetType.TimeBookStart
        )
    }

    /**
     * Mirrors `startSheet` with the finish texts and `SheetType.TimeBookFinish`.
     */
    fun finishSheet(fileImage: Bitmap): SheetItem {
        return SheetItem(
            title = getTitleFinish(),
            text = getTextFinish(),
            buttonMain = getButtonFinish(),
            fileImage = fileImage,
            type = SheetType.TimeBookFinish
        )
    }

    /**
     * Both error sheets share `SheetType.TimeBookError`, so only the texts tell start from finish.
     * The `id` travels as a `Long` under "template_id" and must be read back with that key and
     * type.
     */
    fun startSheetError(id: Long): SheetItem {
        return SheetItem(
            title = getTitleStartError(),
            text = getTextStartError(),
            buttonMain = getButtonStartError(),
            localImage = R.drawable.bxs_error_qr,
            type = SheetType.TimeBookError,
            arguments = bundleOf(
                "template_id" to id,
            )
        )
    }

    /**
     * Same layout as `startSheetError`, including the shared type, image and "template_id"
     * argument, with the finish error texts.
     */
    fun finishSheetError(id: Long): SheetItem {
        return SheetItem(
            title = getTitleFinishError(),
            text = getTextFinishError(),
            buttonMain = getButtonFinishError(),
            localImage = R.drawable.bxs_error_qr,
            type = SheetType.TimeBookError,
            arguments = bundleOf(
                "template_id" to id,
            )
        )
    }

    /**
     * The work type is fixed to `WorkType.START` here. For example, `startQRScanItem(7)` bundles
     * "work_type" as `WorkType.START.value` and "vacancyId" as the `Int` 7.
     */
    fun startQRScanItem(vacancyId: Int): SheetItem {
        return SheetItem(
            title = getTitleQRStart(),
            text = getTextQRStart(),
            buttonMain = getButtonScanQRStart(),
            buttonAdditional = getButtonSupportQRStart(),
            localImage = R.drawable.bxs_image_qrcode,
            type = SheetType.QRCodeScanStart,
            arguments = bundleOf(
                "work_type" to WorkType.START.value,
                "vacancyId" to vacancyId,
            )
        )
    }

    /**
     * Matches `startQRScanItem` except for the end texts, `SheetType.QRCodeScanEnd` and a fixed
     * `WorkType.FINISH`.
     */
    fun endQRScanItem(vacancyId: Int): SheetItem {
        return SheetItem(
            title = getTitleQREnd(),
            text = getTextQREnd(),
            buttonMain = getButtonScanQREnd(),
            buttonAdditional = getButtonSupportQREnd(),
            localImage = R.drawable.bxs_image_qrcode,
            type = SheetType.QRCodeScanEnd,
            arguments = bundleOf(
                "work_type" to WorkType.FINISH.value,
                "vacancyId" to vacancyId,
            )
        )
    }

    /**
     * The work type comes from the caller, so one permission sheet serves both phases. For
     * example, `permissionQRScanItem(WorkType.FINISH, 42)` bundles "work_type" as
     * `WorkType.FINISH.value` and "vacancyId" as 42, the same keys the scan sheets use.
     */
    fun permissionQRScanItem(workType: WorkType, vacancyId: Int): SheetItem {
        return SheetItem(
            title = getTitleQRPermission(),
            text = getTextQRPermission(),
            buttonMain = getButtonRepeatQRPermission(),
            buttonAdditional = getButtonSupportQRPermission(),
            localImage = R.drawable.bxs_take_task,
            type = SheetType.QRCodeScanPermission,
            arguments = bundleOf(
                "work_type" to workType.value,
                "vacancyId" to vacancyId,
            )
        )
    }

}
