/*
 * Assembles the texts of the hours-to-confirm reason dialog into one SheetCommentItem.
 * getDialogItem reads five texts through private getters, each a RemoteResource keyed by
 * TASK_HOURS_TO_CONFIRM_REASON_DIALOG and its own key with a ResourcesManager string alongside,
 * and then maps them onto the item's fields. Every call reads the texts again and builds a new
 * item.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCommentItem

class HoursToConfirmReasonDialogResource {

    fun getDialogItem(): SheetCommentItem {
        with(screenType) {
            val title = getTitle()
            val commentText = getCommentText()
            val commentInfo = getCommentInfo()
            val readyButton = getReadyButton()
            // The Snackbar text becomes errorText and CommentInfo becomes infoText, so the item's
            // error message is this snackbar string.
            val snackbar = getSnackbar()

            // Named arguments put the ReadyButton text into button whatever the parameter
            // order is.
            return SheetCommentItem(title = title, text = commentText, button = readyButton,
                infoText = commentInfo, errorText = snackbar)
        }
    }

    /**
     * The field is initialised at construction, before getDialogItem or any getter can read it,
     * even though it is declared after them.
     */
    private val screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_REASON_DIALOG

    private fun getTitle(): String {
        return RemoteResource(
            screenType,
            "Title",
            ResourcesManager.get(R.string.hoursToConfirm_reasonDlg_title)
        ).value
    }

    private fun getCommentText(): String {
        return RemoteResource(
            screenType,
            "CommentText",
            ResourcesManager.get(R.string.hoursToConfirm_reasonDlg_commentText)
        ).value
    }

    private fun getCommentInfo(): String {
        return RemoteResource(
            screenType,
            "CommentInfo",
            ResourcesManager.get(R.string.hoursToConfirm_reasonDlg_commentInfo)
        ).value
    }

    /**
     * This dialog's key for the button text is ReadyButton, where the rate dialog uses ButtonText.
     */
    private fun getReadyButton(): String {
        return RemoteResource(
            screenType,
            "ReadyButton",
            ResourcesManager.get(R.string.hoursToConfirm_reasonDlg_readyButton)
        ).value
    }

    private fun getSnackbar(): String {
        return RemoteResource(
            screenType,
            "Snackbar",
            ResourcesManager.get(R.string.hoursToConfirm_reasonDlg_snackbar)
        ).value
    }
}
