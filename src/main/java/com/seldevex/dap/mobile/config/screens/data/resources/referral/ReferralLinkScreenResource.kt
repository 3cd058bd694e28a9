/*
 * Provides the texts for the referral link screen: its title, promo and withdraw texts, button
 * labels, copy-link and snackbar texts, and the agreement address. Every property is a getter that
 * builds a RemoteResource under REFERRAL_LINK_SCREEN from a fixed key and a default, so each read
 * resolves the value again. promoText is a function because it inserts the caller's value into the
 * resolved text.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.referral

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

internal class ReferralLinkScreenResource {

    private val screenType: RemoteScreenType = RemoteScreenType.REFERRAL_LINK_SCREEN

    companion object

    val title: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.referral_linkScreen_title),
        ).value

    /**
     * Uses the same bracket substitution as the friend status text: the span from the first '[' to
     * the last ']' becomes the value wrapped in double asterisks. For example, "Get [x] per
     * friend" with 300 becomes "Get **300** per friend".
     */
    fun promoText(value: String): String = RemoteResource(
        screenType = screenType,
        key = "PromoText",
        defaultValue = ResourcesManager.get(R.string.referral_linkScreen_promoText),
    ).value.replace(regex = """\[.*\]""".toRegex(), replacement= "**$value**")

    val withdrawText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "WithdrawText",
            defaultValue = ResourcesManager.get(R.string.referral_linkScreen_withdrawText),
        ).value

    val button: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.referral_linkScreen_button),
        ).value

    val buttonMyBonus: String
        get() = RemoteResource(
            screenType = screenType,
            key = "ButtonMyBonus",
            defaultValue = ResourcesManager.get(R.string.referral_linkScreen_my_bonus),
        ).value

    val copyLink: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Copylink",
            defaultValue = ResourcesManager.get(R.string.referral_linkScreen_copyLink),
        ).value

    val snackbar: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Snackbar",
            defaultValue = ResourcesManager.get(R.string.referral_linkScreen_snackbar),
        ).value

    /**
     * Unlike the other properties, this default is a literal rather than a string resource, so it
     * stays the same for every resource configuration.
     */
    val agreementLink: String
        get() = RemoteResource(
            screenType = screenType,
            key = "AgreementLink",
            defaultValue = "https://ref.example/referral-program",
        ).value

}
