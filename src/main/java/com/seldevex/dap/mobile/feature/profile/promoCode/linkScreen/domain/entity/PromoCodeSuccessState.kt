/*
 * Loaded screen state that holds the link and bonus as ready strings, plus the banner items for
 * the bonus list.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.ReferralBannerViewItem

data class PromoCodeSuccessState(
    val link: String,
    val bonus: String,
    val myBonus: List<ReferralBannerViewItem>,
) : PromoCodeState()
