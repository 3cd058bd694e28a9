/*
 * Provides title, text, image, link and button strings for one screen type; each getter builds a
 * RemoteResource for its key and returns its value.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.executorNotSelfEmployment

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ExecutorNotSelfEmploymentResource{
    private val screenType = RemoteScreenType.PROFILE_PAYMENTS_INFO_MESSAGE_SELF_EMPLOYEE

    fun getTitle(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.executorNotSelfEmployment_title)
        ).value
    }

    fun getText(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.executorNotSelfEmployment_text)
        ).value
    }

    /**
     * The default here is an empty string rather than a string resource, so callers receive
     * whatever value the RemoteResource yields for key Image.
     */
    fun getImage(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Image",
            defaultValue = ""
        ).value
    }

    /**
     * The default is a literal rather than a string resource, so changing it means editing this
     * line, not the resources.
     */
    fun getLink(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Link",
            defaultValue = "https://service.example/page/samozanyatye",
        ).value
    }

    fun getButton(): String{
        return RemoteResource(
            screenType = screenType,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.executorNotSelfEmployment_button)
        ).value
    }

}
