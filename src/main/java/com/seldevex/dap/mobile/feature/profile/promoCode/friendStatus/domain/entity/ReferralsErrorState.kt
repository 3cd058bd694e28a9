package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity

/**
 * The referrals could not be loaded; shows the message.
 */
data class ReferralsErrorState(val message: String) : ReferralsState()
