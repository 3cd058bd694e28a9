/*
 * Provides the title, text, image and button for the finished referral message, all from one
 * screen type. The text function also substitutes a number into its template.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.info

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ReferralInfoMsgFinishedResource {
    companion object

    private val screenType = RemoteScreenType.REFERRAL_INFO_MESSAGE_FINISHED

    val title
        get() = RemoteResource(
            screenType,
            "Title",
            ResourcesManager.get(R.string.referral_infoMsg_finished_title)
        ).value

    /**
     * The regex is greedy and is built without DOT_ALL, so on each line it replaces everything
     * from the first '[' to the last ']' with value. For example, "got [n] of [m]" with value 3
     * becomes "got 3". Text without brackets is returned unchanged.
     */
    fun text(value: Int): String = RemoteResource(
        screenType,
        "Text",
        ResourcesManager.get(R.string.referral_infoMsg_finished_text)
    ).value.replace(Regex("\\[.*\\]"), value.toString())

    val image
        get() = RemoteResource(
            screenType,
            "Image",
            ""
        ).value

    val button
        get() = RemoteResource(
            screenType,
            "Button",
            ResourcesManager.get(R.string.referral_infoMsg_finished_button)
        ).value
}
