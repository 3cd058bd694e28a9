/*
 * Pairs a bonus balance kept as a string with a mutable list of referral entries.
 */
package com.seldevex.dap.mobile.network.entity.profile

data class NetworkReferrals(
    var bonusesBalance: String = "",
    var referralList: List<NetworkReferralItem> = emptyList()
)
