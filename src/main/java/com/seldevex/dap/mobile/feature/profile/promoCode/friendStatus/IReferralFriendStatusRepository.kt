/*
 * Declares a suspending fetch of the referrals for a uuid, returned as a ReferralsEntity.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus

import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsEntity

interface IReferralFriendStatusRepository {

    suspend fun getReferrals(uuid: String): ReferralsEntity

}
