/*
 * Declares the friend-status interactor, with back navigation through a NavHostController and a
 * suspending referrals fetch that returns a ReferralsState.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity.ReferralsState

interface IReferralFriendStatusInteractor {

    fun goBack(hostController: NavHostController)

    suspend fun getReferrals() : ReferralsState

}
