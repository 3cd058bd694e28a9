/*
 * Provides the title, text, button and image values for the task card's pay window, each read as a
 * RemoteResource value under one screen type.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.vacancy

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class TaskPageModWindowPayResource {

    companion object {
    }

    private val screenType = RemoteScreenType.TASK_CARD_MOD_WINDOW_PAY

    fun getTitle(): String = RemoteResource(
        screenType,
        "Title",
        ResourcesManager.get(R.string.taskPage_modWindow_pay_title),
    ).value

    /**
     * The greedy bracket match is replaced by the number, e.g. "You get [sum] rub" with 1500 gives
     * "You get 1500 rub". Text without brackets ignores compensation.
     */
    fun text(compensation: Int): String = RemoteResource(
        screenType,
        "Text",
        ResourcesManager.get(R.string.taskPage_modWindow_pay_text),
    ).value.replace(Regex("\\[.*\\]"), compensation.toString())

    fun getButton(): String = RemoteResource(
        screenType,
        "Button",
        ResourcesManager.get(R.string.taskPage_modWindow_pay_button),
    ).value

    fun getImage(): String = RemoteResource(
        screenType,
        "Image",
        "",
    ).value
}
