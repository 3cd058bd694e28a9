/*
 * Builds the early call message for a task card by putting a number into a bracketed placeholder
 * in the looked-up template.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class TaskCardResource {

    companion object {
        /**
         * The match is greedy and stays within one line. With value 10, "come [n] early" becomes
         * "come 10 early", but "a [x] b [y]" becomes "a 10", and text without brackets is left
         * unchanged.
         */
        const val REGEX_TEMPLATE = "\\[.*\\]"
    }

    private val screenType = RemoteScreenType.TASK_CARD_EARLY_CALL_MESSAGE

    fun earlyCallText(value: Int) = RemoteResource(
        screenType = screenType,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.taskCard_earlyCallText)
    ).value.replace(Regex(REGEX_TEMPLATE), value.toString())
}
