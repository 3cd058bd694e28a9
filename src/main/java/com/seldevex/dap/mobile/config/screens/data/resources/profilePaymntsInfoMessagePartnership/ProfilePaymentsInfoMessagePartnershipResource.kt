/*
 * Exposes the three strings of the partnership payments info message. Each getter builds a new
 * RemoteResource from this screen type, a fixed key and a bundled string read through
 * ResourcesManager, then returns its value. Nothing is cached, so every read repeats the lookup.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.profilePaymntsInfoMessagePartnership

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ProfilePaymentsInfoMessagePartnershipResource {
    /**
     * All three getters share this value, so changing it moves every key to another screen.
     */
    private val screenType = RemoteScreenType.PROFILE_PAYMENTS_INFO_MESSAGE_PARTNERSHIP

    val title: String
        get() = RemoteResource(
            screenType,
            "Title",
            ResourcesManager.get(R.string.profile_payments_info_message_parnership_title)
        ).value

    val text: String
        get() = RemoteResource(
            screenType,
            "Text",
            ResourcesManager.get(R.string.profile_payments_info_message_parnership_text)
        ).value

    val button: String
        get() = RemoteResource(
            screenType,
            "Button",
            ResourcesManager.get(R.string.profile_payments_info_message_parnership_button)
        ).value
}
