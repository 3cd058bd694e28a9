/*
 * Mutable holder for one referral promo entry: link, bonus and promo texts, plus
 * ReferralBannerData items, all defaulting to empty.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.seldevex.dap.mobile.shared.domain.entity.ReferralBannerData

data class PromoCodeItem(
    var referralLink: String = "",
    var referralBonus: String = "",
    var promoText: String = "",
    var myBonus: List<ReferralBannerData> = listOf()
)
