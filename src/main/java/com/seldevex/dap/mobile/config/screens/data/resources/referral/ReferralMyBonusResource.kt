/*
 * Supplies the title, text and button label for the REFERRAL_INFO_MY_BONUS screen. Each is
 * resolved through RemoteResource by a fixed key with a bundled string as the default and rebuilt
 * on every read.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.referral

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

internal class ReferralMyBonusResource {

    private val screenType: RemoteScreenType = RemoteScreenType.REFERRAL_INFO_MY_BONUS

    /**
     * The default title reuses referral_linkScreen_my_bonus, the same resource that
     * ReferralLinkScreenResource uses for its buttonMyBonus label, so editing that string changes
     * both.
     */
    val title: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.referral_linkScreen_my_bonus),
        ).value

    val text: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.referral_linkScreen_my_bonus_text),
        ).value

    val button: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.referral_linkScreen_my_bonus_button),
        ).value
}
