/*
 * Holds one referral entry with a mutable id and sum and an immutable link string.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class ReferralSheet(
    var id: Int = 0,
    var referralSumm: Int = 0,
    val link: String = ""
)
