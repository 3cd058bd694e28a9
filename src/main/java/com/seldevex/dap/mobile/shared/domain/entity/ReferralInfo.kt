/*
 * Wraps an optional referral banner held in a private property.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class ReferralInfo(
    private val banner: ReferralBannerData?,
)
