/*
 * Declares back navigation for the friend-status flow through a NavHostController.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus

import androidx.navigation.NavHostController

interface IReferralFriendStatusRouter {

    fun routBack(hostController: NavHostController)

}
