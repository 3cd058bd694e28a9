/*
 * Supplies the display strings for the invite-executor bottom sheet and for a few related labels
 * on the task info and executors list screens. Every getter builds a new RemoteResource from a
 * screen type, a string key and a string resource read through ResourcesManager, then returns its
 * value. getItem gathers most of the sheet strings, including those from the private getters, into
 * one InviteSheetItem. The snackbar, invitation-sent, second title, empty-name and invite-button
 * strings are fetched on their own. Three texts have their bracketed span swapped for a two-number
 * time pattern before they are returned.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.vacancy

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetItem

class TaskInviteExecutorResource {

    companion object {
    }

    /**
     * Screen type for the bottom sheet itself; most getters read their keys under it.
     */
    private val screenType = RemoteScreenType.BOTTOM_SHEET_INVITE_EXECUTOR
    /**
     * Used only by getButtonInvite, which reads the key ButtonAdd under the task info screen
     * rather than under the sheet.
     */
    private val screenTypeMain = RemoteScreenType.TASK_INFO
    /**
     * Screen type for the three executors-list getters at the end of the class. Their keys share
     * names with sheet keys but are read under this screen instead.
     */
    private val screenTypeExecutors = RemoteScreenType.EXECUTORS_LIST

    fun getButtonInvite(): String = RemoteResource(
        screenTypeMain,
        "ButtonAdd",
        ResourcesManager.get(R.string.taskInfo_buttonInvite),
    ).value

    fun getTitle(): String = RemoteResource(
        screenType,
        "Title",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_title),
    ).value

    /**
     * Reads the same Title key as getTitle under the same screen type. The two differ only in the
     * string resource passed as the third argument.
     */
    fun getTitleV2(): String = RemoteResource(
        screenType,
        "Title",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_titleV2),
    ).value

    fun getText(): String = RemoteResource(
        screenType,
        "Text",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_text),
    ).value

    /**
     * The greedy regex replaces everything from the first '[' to the last ']' on a line with
     * %02d:%02d. For example, "Retry in [mm:ss]" becomes "Retry in %02d:%02d", which String.format
     * with 1 and 5 turns into "Retry in 01:05". Text without brackets comes back unchanged, and
     * two spans such as "[a] or [b]" collapse into a single pattern.
     */
    fun getTextError(): String = RemoteResource(
        screenType,
        "TextError",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_textError),
    ).value.replace(Regex("\\[.*\\]"), "%02d:%02d")

    fun getButtonError(): String = RemoteResource(
        screenType,
        "ButtonError",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_buttonError),
    ).value

    fun getButtonErrorRepeat(): String = RemoteResource(
        screenType,
        "ButtonErrorRepeat",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_buttonErrorRepeat),
    ).value

    /**
     * Uses the same bracket-to-%02d:%02d replacement as getTextError, so a bracketed span becomes
     * two integer placeholders to fill before display.
     */
    fun getTextConnection(): String = RemoteResource(
        screenType,
        "TextConnection",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_textConnection),
    ).value.replace(Regex("\\[.*\\]"), "%02d:%02d")

    fun getButtonConnection(): String = RemoteResource(
        screenType,
        "ButtonConnection",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_buttonConnection),
    ).value

    fun getButtonConnectionRepeat(): String = RemoteResource(
        screenType,
        "ButtonConnectionRepeat",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_buttonConnectionRepeat),
    ).value

    fun getButtonExist(): String = RemoteResource(
        screenType,
        "ButtonExist",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_buttonExist),
    ).value

    fun getTextNotExist(): String = RemoteResource(
        screenType,
        "TextNotExist",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_textNotExist),
    ).value

    fun getTextNotExistId(): String = RemoteResource(
        screenType,
        "TextNotExistId",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_textNotExistId),
    ).value

    fun getButtonNotExist(): String = RemoteResource(
        screenType,
        "ButtonNotExist",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_buttonNotExist),
    ).value

    /**
     * Also gets the time pattern, but getItem does not include this text.
     */
    fun getTextInvitationSent(): String = RemoteResource(
        screenType,
        "TextInvitationSent",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_textInvitationSent),
    ).value.replace(Regex("\\[.*\\]"), "%02d:%02d")

    fun getButtonInvitationSent(): String = RemoteResource(
        screenType,
        "ButtonInvitationSent",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_buttonInvitationSent),
    ).value

    fun getTextTaskTaken(): String = RemoteResource(
        screenType,
        "TextTaskTaken",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_textTaskTaken),
    ).value

    fun getButtonTaskTaken(): String = RemoteResource(
        screenType,
        "ButtonTaskTaken",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_buttonTaskTaken),
    ).value

    fun getTextBlocked(): String = RemoteResource(
        screenType,
        "TextBlocked",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_textBlocked),
    ).value

    fun getButtonBlocked(): String = RemoteResource(
        screenType,
        "ButtonBlocked",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_buttonBlocked),
    ).value

    /**
     * Like getTextInvitationSent, the three snackbar getters are left out of getItem. They return
     * their text with no replacement.
     */
    fun getSnackbarSuccess(): String = RemoteResource(
        screenType,
        "SnackbarSuccess",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_snackbarSuccess),
    ).value

    fun getSnackbarSuccessRepeat(): String = RemoteResource(
        screenType,
        "SnackbarSuccessRepeat",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_snackbarSuccessRepeat),
    ).value

    fun getSnackbarError(): String = RemoteResource(
        screenType,
        "SnackbarError",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_snackbarError),
    ).value

    /**
     * The key is TextEmptyName, even though the method and the resource name drop the Text prefix.
     */
    fun getEmptyName(): String = RemoteResource(
        screenType,
        "TextEmptyName",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_emptyName),
    ).value

    /**
     * The six private getters below feed only getItem. Their keys use the capitalised ID spelling,
     * e.g. IDLabel and IDTitle.
     */
    private fun getPhoneLabel(): String = RemoteResource(
        screenType,
        "PhoneLabel",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_phoneLabel),
    ).value

    private fun getIdLabel(): String = RemoteResource(
        screenType,
        "IDLabel",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_idLabel),
    ).value

    private fun getPhoneTitle(): String = RemoteResource(
        screenType,
        "PhoneTitle",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_phoneTitle),
    ).value

    private fun getIdTitle(): String = RemoteResource(
        screenType,
        "IDTitle",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_idTitle),
    ).value

    private fun getPhoneText(): String = RemoteResource(
        screenType,
        "PhoneText",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_phoneText),
    ).value

    private fun getIdText(): String = RemoteResource(
        screenType,
        "IDText",
        ResourcesManager.get(R.string.bottomSheet_inviteExecutor_idText),
    ).value

    /**
     * Builds a new InviteSheetItem on each call and runs every listed getter afresh each time. The
     * phone field is a fixed input mask with underscores for the ten digits after the +7 code, not
     * a remote value.
     */
    fun getItem() = InviteSheetItem(
        title = getTitle(),
        text = getText(),
        phone = "+7 (___) ___-__-__",
        phoneLabel = getPhoneLabel(),
        phoneTitle = getPhoneTitle(),
        phoneText = getPhoneText(),
        idLabel = getIdLabel(),
        idTitle = getIdTitle(),
        idText = getIdText(),
        textError = getTextError(),
        buttonError = getButtonError(),
        buttonErrorRepeat = getButtonErrorRepeat(),
        textConnection = getTextConnection(),
        buttonConnection = getButtonConnection(),
        buttonConnectionRepeat = getButtonConnectionRepeat(),
        buttonExist = getButtonExist(),
        textNotExist = getTextNotExist(),
        textNotExistId = getTextNotExistId(),
        buttonNotExist = getButtonNotExist(),
        buttonInvitationSent = getButtonInvitationSent(),
        textTaskTaken = getTextTaskTaken(),
        buttonTaskTaken = getButtonTaskTaken(),
        textBlocked = getTextBlocked(),
        buttonBlocked = getButtonBlocked(),
    )

    /**
     * Unlike getTextConnection, this executors-list version keeps any bracketed span as it is,
     * because no regex replacement is applied.
     */
    fun getTextConnectionExecutors(): String = RemoteResource(
        screenTypeExecutors,
        "TextConnection",
        ResourcesManager.get(R.string.executorsList_textConnection),
    ).value

    fun getTextTaskTakenExecutors(): String = RemoteResource(
        screenTypeExecutors,
        "TextTaskTaken",
        ResourcesManager.get(R.string.executorsList_textTaskTaken),
    ).value

    fun getTextBlockedExecutors(): String = RemoteResource(
        screenTypeExecutors,
        "TextBlocked",
        ResourcesManager.get(R.string.executorsList_textBlocked),
    ).value
}
