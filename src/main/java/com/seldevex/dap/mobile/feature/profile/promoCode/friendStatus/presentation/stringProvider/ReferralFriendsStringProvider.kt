/*
 * Supplies the screen's texts from one ReferralFriendStatusResource created per provider instance.
 * screenItem builds the item holding the title and subtitle. userBalance passes the balance string
 * to the resource's text function and returns the line that getReferrals puts into the success
 * state.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.stringProvider

import com.seldevex.dap.mobile.config.screens.data.resources.referral.ReferralFriendStatusResource
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.data.ReferralFriendScreenViewModelItem
import javax.inject.Inject

class ReferralFriendsStringProvider @Inject constructor() {
    private val resource = ReferralFriendStatusResource()

    fun screenItem(): ReferralFriendScreenViewModelItem {
        return ReferralFriendScreenViewModelItem(resource.title, resource.subtitle)
    }

    fun userBalance(bonus: String): String {
        return resource.text(bonus)
    }
}
