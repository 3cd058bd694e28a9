/*
 * Plain holder for a referred friend's name, status and color, defaulting to blank or zero.
 */
package com.seldevex.dap.mobile.uikit.screens.referral.data

data class ReferralFriendItem(
    val name: String = "",
    val status: String = "",
    val color: Int = 0
)
