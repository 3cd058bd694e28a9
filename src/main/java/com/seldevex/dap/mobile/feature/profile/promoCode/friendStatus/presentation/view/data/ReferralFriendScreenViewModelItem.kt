/*
 * Immutable title and text strings shown on the referral friend screen.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.data

data class ReferralFriendScreenViewModelItem(
    val title: String = "",
    val text: String = "",
)
