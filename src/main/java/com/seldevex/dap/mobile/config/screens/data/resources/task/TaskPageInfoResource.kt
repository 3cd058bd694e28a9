/*
 * Supplies five values for one screen type, each read by its own key. Four of them have bundled
 * marketplace ticket strings given as defaultValue.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

//Resources for task long tap info message
class TaskPageInfoResource {

    private val screenType = RemoteScreenType.TASK_PAGE_LONG_TAP_INFO_MESSAGE

    /**
     * The defaults come from the fragment_marketplace_content_ticket strings, not from resources
     * named after this screen type.
     */
    fun getTitle() = RemoteResource(
        screenType = screenType,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.fragment_marketplace_content_ticket_title)
    ).value

    fun getText() = RemoteResource(
        screenType = screenType,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.fragment_marketplace_content_ticket_text)
    ).value

    fun getButton() = RemoteResource(
        screenType = screenType,
        key = "ButtonText",
        defaultValue = ResourcesManager.get(R.string.fragment_marketplace_content_ticket_button)
    ).value

    fun getSnackbar() = RemoteResource(
        screenType = screenType,
        key = "SnackBarText",
        defaultValue = ResourcesManager.get(R.string.fragment_marketplace_content_ticket_success)
    ).value

    /**
     * Unlike the four text getters, this passes a literal empty string rather than a bundled
     * resource as defaultValue.
     */
    fun getImage() = RemoteResource(
        screenType = screenType,
        key = "Picture",
        defaultValue = ""
    ).value
}
