package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity

/**
 * The referrals request failed with the given message.
 */
data class ReferralsError(val message: String) : ReferralsEntity()
