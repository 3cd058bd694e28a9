/*
 * Supplies the referral promo banner's text and a sum string with the caller's value inserted.
 * Both are resolved through RemoteResource under REFERRAL_PROMO_BANNER with bundled strings as
 * defaults.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.referral

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

internal class ReferralPromoBannerResource {

    private val screenType: RemoteScreenType = RemoteScreenType.REFERRAL_PROMO_BANNER

    companion object

    val text: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.referral_promoBanner_text),
        ).value

    /**
     * Unlike the other referral resources, this inserts the value plainly, without double
     * asterisks, so "[amount] for each friend" with 200 gives "200 for each friend".
     */
    fun sum(value: String): String = RemoteResource(
        screenType = screenType,
        key = "Sum",
        defaultValue = ResourcesManager.get(R.string.referral_promoBanner_sum),
    ).value.replace(regex = """\[.*\]""".toRegex(), replacement = value)

}
