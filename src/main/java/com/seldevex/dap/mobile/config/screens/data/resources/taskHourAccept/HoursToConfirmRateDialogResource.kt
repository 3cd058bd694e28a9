/*
 * Assembles the texts of the hours-to-confirm rate dialog into one SheetRateItem. getDialogItem
 * calls five private getters, and each reads a RemoteResource keyed by
 * TASK_HOURS_TO_CONFIRM_RATE_DIALOG and its own key, with a ResourcesManager string alongside.
 * Each call builds a new item from freshly read texts.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.sheets.data.SheetRateItem

class HoursToConfirmRateDialogResource {

    fun getDialogItem(): SheetRateItem {
        with(screenType) {
            val title = getTitle()
            val commentText = getCommentText()
            val commentInfo = getCommentInfo()
            val buttonText = getButtonText()
            val snackbar = getSnackbar()

            // The arguments are positional, so their order, with buttonText before commentInfo,
            // has to follow the SheetRateItem constructor. A swap between two String parameters
            // would still compile and put a text in the wrong slot.
            return SheetRateItem(title, commentText, buttonText,
                commentInfo, snackbar)
        }
    }

    /**
     * The field is declared below getDialogItem but is initialised during construction, so it is
     * set before any method can run.
     */
    private val screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_RATE_DIALOG

    private fun getTitle(): String {
        return RemoteResource(
            screenType,
            "Title",
            ResourcesManager.get(R.string.hoursToConfirm_rateDlg_title)
        ).value
    }

    private fun getCommentText(): String {
        return RemoteResource(
            screenType,
            "CommentText",
            ResourcesManager.get(R.string.hoursToConfirm_rateDlg_commentText)
        ).value
    }

    private fun getCommentInfo(): String {
        return RemoteResource(
            screenType,
            "CommentInfo",
            ResourcesManager.get(R.string.hoursToConfirm_rateDlg_commentInfo)
        ).value
    }

    private fun getButtonText(): String {
        return RemoteResource(
            screenType,
            "ButtonText",
            ResourcesManager.get(R.string.hoursToConfirm_rateDlg_buttonText)
        ).value
    }

    private fun getSnackbar(): String {
        return RemoteResource(
            screenType,
            "Snackbar",
            ResourcesManager.get(R.string.hoursToConfirm_rateDlg_snackbar)
        ).value
    }
}
