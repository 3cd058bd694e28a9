/*
 * Pairs a bonus balance string with the referral entries; both default to empty.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

data class ReferralsData(
    var bonusesBalance: String = "",
    var referralList: List<ReferralItemData> = listOf()
)
