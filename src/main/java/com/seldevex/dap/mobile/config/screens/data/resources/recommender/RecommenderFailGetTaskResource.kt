/*
 * Supplies the title, text and button label backed by the bottom_sheet_recommend_task_error string
 * resources. Each getter builds a RemoteResource from the screen type, a fixed key and one of
 * those strings as the default, and it is evaluated again on every read.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.recommender

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class RecommenderFailGetTaskResource {

    /**
     * This is the same screen type that RecommenderCancelTaskExecutorResource uses, with the same
     * keys Title, Text and Button, so the two classes pass identical screen type and key pairs and
     * differ only in their defaults.
     */
    private val screenType: RemoteScreenType = RemoteScreenType.BOTTOM_SHEET_TASK_CANCEL_EXECUTOR

    val title: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.bottom_sheet_recommend_task_error_title),
        ).value

    val text: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.bottom_sheet_recommend_task_error_text),
        ).value

    val button: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.bottom_sheet_recommend_task_error_button),
        ).value

}
