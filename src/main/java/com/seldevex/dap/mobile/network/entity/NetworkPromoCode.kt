/*
 * Holds a promo code's referral details: the link, the bonus text, the promo text and an optional
 * NetworkReferralItems bonus, all empty by default.
 */
package com.seldevex.dap.mobile.network.entity

import com.seldevex.dap.mobile.network.entity.profile.NetworkReferralItems

data class NetworkPromoCode(
    val referralLink: String = "",
    val referralBonus: String = "",
    val promoText: String = "",
    val myBonus: NetworkReferralItems? = null
)
