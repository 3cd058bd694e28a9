/*
 * Provides the title, image, button and number-filled text for the registered referral message.
 * Each is read through RemoteResource on one screen type, using the "Title", "Image", "Button" and
 * "Text" keys.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.info

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ReferralInfoMsgRegisteredResource {
    companion object

    private val screenType = RemoteScreenType.REFERRAL_INFO_MESSAGE_REGISTERED

    val title
        get() = RemoteResource(
            screenType,
            "Title",
            ResourcesManager.get(R.string.referral_infoMsg_registered_title)
        ).value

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
            ResourcesManager.get(R.string.referral_infoMsg_registered_button)
        ).value

    /**
     * Uses the same substitution as the finished message: one greedy bracket span per line is
     * replaced by the decimal form of value. A negative value therefore inserts a leading minus
     * sign, so -2 gives "-2".
     */
    fun text(value: Int): String = RemoteResource(
        screenType,
        "Text",
        ResourcesManager.get(R.string.referral_infoMsg_registered_text)
    ).value.replace(Regex("\\[.*\\]"), value.toString())

}
