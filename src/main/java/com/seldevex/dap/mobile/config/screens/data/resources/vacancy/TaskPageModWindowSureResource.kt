/*
 * Supplies the title and the no and yes button labels for the task card's confirmation window.
 * Each is built as a RemoteResource from one screen type, a key and a string resource read through
 * ResourcesManager.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.vacancy

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class TaskPageModWindowSureResource {

    /**
     * Shared by all three getters, so their keys are resolved under this screen only.
     */
    private val screenType = RemoteScreenType.TASK_CARD_MOD_WINDOW_SURE

    fun getTitle(): String = RemoteResource(
        screenType,
        "Title",
        ResourcesManager.get(R.string.taskPage_modWindow_sure_title),
    ).value

    fun getNoButton(): String = RemoteResource(
        screenType,
        "NoButton",
        ResourcesManager.get(R.string.taskPage_modWindow_sure_noButton),
    ).value

    fun getYesButton(): String = RemoteResource(
        screenType,
        "YesButton",
        ResourcesManager.get(R.string.taskPage_modWindow_sure_yesButton),
    ).value
}
