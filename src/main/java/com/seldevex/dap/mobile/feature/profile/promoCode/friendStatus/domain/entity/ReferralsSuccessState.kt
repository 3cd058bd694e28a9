/*
 * Screen-ready success state holding the formatted balance text and the referral items already
 * mapped for display.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity

import com.seldevex.dap.mobile.uikit.screens.referral.data.ReferralFriendItem

data class ReferralsSuccessState(
    var bonusesBalance: String,
    var referralList: List<ReferralFriendItem>,
) : ReferralsState()
