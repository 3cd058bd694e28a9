/*
 * Supplies the texts for finishing a task, in eight groups keyed by screen type: selfie check,
 * document check and six favorite variants. The favorite variants split by yes or no and by 3 or 5
 * versus 1 or 2, and only the yes answers have a no push form. Every group uses the keys MainText,
 * Text and Button, and each getter builds a RemoteResource with a bundled string as defaultValue.
 * The selfie and doc groups are combined here into SheetItem values that carry the task, while the
 * favorite groups only expose their strings for callers to combine.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

//Resources for finish task screen
class TaskFinishResource {

    /**
     * There is one screen type per group below. Every group reuses the same three keys, so the
     * screen type alone separates one group's lookups from another's.
     */
    private val screenFinishSelfieCheckType = RemoteScreenType.TASK_FINISH_SELFIE_CHECK
    private val screenFinishDocCheckType = RemoteScreenType.TASK_FINISH_DOC_CHECK
    private val screenFavoriteYes35Type = RemoteScreenType.TASK_FAVORITE_YES_3_5
    private val screenFavoriteYes35NoPushType = RemoteScreenType.TASK_FAVORITE_YES_3_5_NO_PUSH
    private val screenFavoriteYes12Type = RemoteScreenType.TASK_FAVORITE_YES_1_2
    private val screenFavoriteYes12NoPushType = RemoteScreenType.TASK_FAVORITE_YES_1_2_NO_PUSH
    private val screenFavoriteNo35Type = RemoteScreenType.TASK_FAVORITE_NO_3_5
    private val screenFavoriteNo12Type = RemoteScreenType.TASK_FAVORITE_NO_1_2

    //selfie check
    private fun getMainTextSelfieCheck() = RemoteResource(
        screenType = screenFinishSelfieCheckType,
        key = "MainText",
        defaultValue = ResourcesManager.get(R.string.task_finish_selfieCheck_mainText)
    ).value

    /**
     * This getter is public while its main text and button siblings are private. selfieSheet uses
     * the same screen type and key.
     */
    fun getTextSelfieCheck() = RemoteResource(
        screenType = screenFinishSelfieCheckType,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.task_finish_selfieCheck_text)
    ).value

    private fun getButtonSelfieCheck() = RemoteResource(
        screenType = screenFinishSelfieCheckType,
        key = "Button",
        defaultValue = ResourcesManager.get(R.string.task_finish_selfieCheck_button)
    ).value

    /**
     * isStart goes in under startMode and the task under workItem. bundleOf accepts WorkItem only
     * if it is a supported type such as Parcelable or Serializable, and otherwise throws
     * IllegalArgumentException when the sheet is built.
     */
    fun selfieSheet(isStart: Boolean, work: WorkItem) = SheetItem(
        title = getMainTextSelfieCheck(),
        text = getTextSelfieCheck(),
        buttonMain = getButtonSelfieCheck(),
        type = SheetType.TaskSelfieCheck,
        arguments = bundleOf(
            "startMode" to isStart,
            "workItem" to work
        ),
        localImage = R.drawable.bxs_task_selfiecheck
    )

    //doc check
    private fun getMainTextDocCheck() = RemoteResource(
        screenType = screenFinishDocCheckType,
        key = "MainText",
        defaultValue = ResourcesManager.get(R.string.task_finish_docCheck_mainText)
    ).value

    /**
     * Public like getTextSelfieCheck, and docSheet uses the same screen type and key.
     */
    fun getTextDocCheck() = RemoteResource(
        screenType = screenFinishDocCheckType,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.task_finish_docCheck_text)
    ).value

    private fun getButtonDocCheck() = RemoteResource(
        screenType = screenFinishDocCheckType,
        key = "Button",
        defaultValue = ResourcesManager.get(R.string.task_finish_docCheck_button)
    ).value

    /**
     * Uses the same argument keys as selfieSheet, so startMode and workItem can be read from
     * either sheet the same way. Only the texts, image and SheetType differ.
     */
    fun docSheet(isStart: Boolean, work: WorkItem) = SheetItem(
        title = getMainTextDocCheck(),
        text = getTextDocCheck(),
        buttonMain = getButtonDocCheck(),
        type = SheetType.TaskDocCheck,
        arguments = bundleOf(
            "startMode" to isStart,
            "workItem" to work
        ),
        localImage = R.drawable.bxs_task_doccheck
    )

    //favorite 3 or 5
    fun getMainTextFavoriteYes35() = RemoteResource(
        screenType = screenFavoriteYes35Type,
        key = "MainText",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes3_5_mainText)
    ).value

    /**
     * All favorite getters are public and return plain values. No SheetItem is built for them
     * here, so the caller picks the group and combines MainText, Text and Button itself.
     */
    fun getTextFavoriteYes35() = RemoteResource(
        screenType = screenFavoriteYes35Type,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes3_5_text)
    ).value

    /**
     * Shares the key Button with every other group, and only screenFavoriteYes35Type separates it
     * from the no push form below.
     */
    fun getButtonFavoriteYes35() = RemoteResource(
        screenType = screenFavoriteYes35Type,
        key = "Button",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes3_5_button)
    ).value

    //favorite 3 or 5 + no push
    fun getMainTextFavoriteYes35NoPush() = RemoteResource(
        screenType = screenFavoriteYes35NoPushType,
        key = "MainText",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes3_5_mainText_noPush)
    ).value

    /**
     * The no push form of the 3 or 5 yes group, looked up under its own screen type with the same
     * three keys.
     */
    fun getTextFavoriteYes35NoPush() = RemoteResource(
        screenType = screenFavoriteYes35NoPushType,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes3_5_text_noPush)
    ).value

    fun getButtonFavoriteYes35NoPush() = RemoteResource(
        screenType = screenFavoriteYes35NoPushType,
        key = "Button",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes3_5_button_noPush)
    ).value


    //favorite 1 or 2
    fun getMainTextFavoriteYes12() = RemoteResource(
        screenType = screenFavoriteYes12Type,
        key = "MainText",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes1_2_mainText)
    ).value

    /**
     * The 1 or 2 yes group mirrors the 3 or 5 one key for key; only the screen type and the
     * bundled default differ.
     */
    fun getTextFavoriteYes12() = RemoteResource(
        screenType = screenFavoriteYes12Type,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes1_2_text)
    ).value

    fun getButtonFavoriteYes12() = RemoteResource(
        screenType = screenFavoriteYes12Type,
        key = "Button",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes1_2_button)
    ).value

    //favorite 1 or 2 + no push
    fun getMainTextFavoriteYes12NoPush() = RemoteResource(
        screenType = screenFavoriteYes12NoPushType,
        key = "MainText",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes1_2_mainText_noPush)
    ).value

    /**
     * No push form of the 1 or 2 yes group. As with the 3 or 5 pair, the caller chooses between
     * the plain and the no push getters.
     */
    fun getTextFavoriteYes12NoPush() = RemoteResource(
        screenType = screenFavoriteYes12NoPushType,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes1_2_text_noPush)
    ).value

    fun getButtonFavoriteYes12NoPush() = RemoteResource(
        screenType = screenFavoriteYes12NoPushType,
        key = "Button",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_yes1_2_button_noPush)
    ).value


    //favorite 3 or 5, no
    fun getMainTextFavoriteNo35() = RemoteResource(
        screenType = screenFavoriteNo35Type,
        key = "MainText",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_no3_5_mainText)
    ).value

    /**
     * The no answer groups have no no push form. Only these 3 or 5 getters and the 1 or 2 getters
     * below exist for them.
     */
    fun getTextFavoriteNo35() = RemoteResource(
        screenType = screenFavoriteNo35Type,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_no3_5_text)
    ).value

    fun getButtonFavoriteNo35() = RemoteResource(
        screenType = screenFavoriteNo35Type,
        key = "Button",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_no3_5_button)
    ).value


    //favorite 1 or 2, no
    fun getMainTextFavoriteNo12() = RemoteResource(
        screenType = screenFavoriteNo12Type,
        key = "MainText",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_no1_2_mainText)
    ).value

    /**
     * Each call builds a new RemoteResource and evaluates ResourcesManager.get for its default,
     * whatever value is then returned.
     */
    fun getTextFavoriteNo12() = RemoteResource(
        screenType = screenFavoriteNo12Type,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_no1_2_text)
    ).value

    /**
     * This is the last of the eight groups. A new group would need its own RemoteScreenType field
     * plus MainText, Text and Button getters to match the rest.
     */
    fun getButtonFavoriteNo12() = RemoteResource(
        screenType = screenFavoriteNo12Type,
        key = "Button",
        defaultValue = ResourcesManager.get(R.string.task_finish_favorite_no1_2_button)
    ).value
}
