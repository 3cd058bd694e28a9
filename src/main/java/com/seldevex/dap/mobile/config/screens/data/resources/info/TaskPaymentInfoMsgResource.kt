/*
 * Supplies the title, text and button for two task bottom sheets, which the screen type names mark
 * as a finish with money and a finished task with no money. Each getter builds a new
 * RemoteResource from its screen type, key and bundled ResourcesManager string on every read.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.info

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class TaskPaymentInfoMsgResource {
    private val screenTypeFinish = RemoteScreenType.INFO_SCREEN_TASK_FINISH_MONEY
    private val screenTypeFinished = RemoteScreenType.INFO_SCREEN_TASK_FINISHED_NO_MONEY

    /**
     * Titles in this class use the key "TitleText", not "Title" as the info classes do. The button
     * keys use "ButtonText", matching HelpResource.
     */
    val titleFinish
        get() = RemoteResource(
            screenTypeFinish,
            "TitleText",
            ResourcesManager.get(R.string.bottomSheet_1stTaskFinishMoney_title)
        ).value

    val textFinish
        get() = RemoteResource(
            screenTypeFinish,
            "Text",
            ResourcesManager.get(R.string.bottomSheet_1stTaskFinishMoney_text)
        ).value

    val buttonFinish
        get() = RemoteResource(
            screenTypeFinish,
            "ButtonText",
            ResourcesManager.get(R.string.bottomSheet_1stTaskFinishMoney_button)
        ).value

    /**
     * The finished getters mirror the finish getters key for key. Only the screen type and the
     * fallback strings differ.
     */
    val titleFinished
        get() = RemoteResource(
            screenTypeFinished,
            "TitleText",
            ResourcesManager.get(R.string.bottomSheet_finishedTaskNoMoney_title)
        ).value

    val textFinished
        get() = RemoteResource(
            screenTypeFinished,
            "Text",
            ResourcesManager.get(R.string.bottomSheet_finishedTaskNoMoney_text)
        ).value

    val buttonFinished
        get() = RemoteResource(
            screenTypeFinished,
            "ButtonText",
            ResourcesManager.get(R.string.bottomSheet_finishedTaskNoMoney_button)
        ).value
}
