/*
 * Successful load result wrapping the raw ReferralsData that getReferrals filters and maps.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.ReferralsData

data class ReferralsSuccess(
    val item: ReferralsData,
) : ReferralsEntity()
