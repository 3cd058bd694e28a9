/*
 * Builds the bottom sheets for taking a task: taskSheet for one vacancy and taskMultipleSheet for
 * several under one offer. Both reuse the same text, button, link and image lookups under
 * BOTTOM_SHEET_TASK_FIRST_TAKE.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

class TaskTakeResource {

    private val screenType = RemoteScreenType.BOTTOM_SHEET_TASK_FIRST_TAKE

    private fun getTitleText() = RemoteResource(
        screenType = screenType,
        key = "TitleText",
        defaultValue = ResourcesManager.get(R.string.bottomSheet_1stTaskTake_titleText)
    ).value

    /**
     * Public, and taskMultipleSheet reuses it for its body while taking its title from the caller.
     */
    fun getText() = RemoteResource(
        screenType = screenType,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.bottomSheet_1stTaskTake_text)
    ).value

    private fun getButtonText() = RemoteResource(
        screenType = screenType,
        key = "ButtonText",
        defaultValue = ResourcesManager.get(R.string.bottomSheet_1stTaskTake_button)
    ).value

    private fun getLinkText() = RemoteResource(
        screenType = screenType,
        key = "LinkText",
        defaultValue = ResourcesManager.get(R.string.bottomSheet_1stTaskTake_link)
    ).value

    /**
     * Puts a single Int under vacancyId. The links list holds exactly one entry, the LinkText
     * value.
     */
    fun taskSheet(id: Int) = SheetItem(
        title = getTitleText(),
        text = getText(),
        buttonMain = getButtonText(),
        localImage = R.drawable.bxs_take_task,
        links = listOf(getLinkText()),
        type = SheetType.TaskDoubleCheck,
        arguments = bundleOf(
            "vacancyId" to id
        )
    )

    /**
     * The title here is the button argument, not getTitleText. vacancyId holds an IntArray rather
     * than the Int that taskSheet stores, so code reading that key must check which SheetType it
     * got.
     */
    fun taskMultipleSheet(button: String, offerId: Int, ids: List<Int>) = SheetItem(
        title = button,
        text = getText(),
        buttonMain = getButtonText(),
        localImage = R.drawable.bxs_take_task,
        links = listOf(getLinkText()),
        type = SheetType.TaskMultiple,
        arguments = bundleOf(
            "offerId" to offerId
        ).apply {
            // Added after bundleOf through apply. An empty ids list gives an empty array, not a
            // missing key.
            putIntArray("vacancyId", ids.toIntArray())
        }
    )
}
