/*
 * Provides the title, formatted text and button label for the BOTTOM_SHEET_TASK_CANCEL screen
 * type, each looked up through RemoteResource by key with a bundled string as the default. The
 * text takes arguments, so it is a function rather than a getter.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.recommender

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class RecommenderCancelTaskResource {

    private val screenType: RemoteScreenType = RemoteScreenType.BOTTOM_SHEET_TASK_CANCEL

    val title: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.bottom_sheet_recommend_task_cancel_title),
        ).value

    /**
     * The default is formatted with the arguments in the order id, brand, date, which is not the
     * parameter order, so the bundled string's placeholders are filled in that order. No
     * formatting is applied to the value that RemoteResource returns.
     */
    fun getText(date: String, brand: String, id: String): String = RemoteResource(
        screenType = screenType,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.bottom_sheet_recommend_task_cancel_text, id, brand, date),
    ).value

    val button: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.bottom_sheet_recommend_task_cancel_button),
        ).value

}
