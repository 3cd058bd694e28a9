/*
 * Sealed set of commands the status view model emits: show or hide the loader, show an error
 * message, or fill the screen with a balance and friends.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.referral.data.ReferralFriendItem

sealed class ReferralFriendsViewModelState {
    data object ShowLoader : ReferralFriendsViewModelState()
    data object HideLoader : ReferralFriendsViewModelState()
    data class ShowError(val message: String) : ReferralFriendsViewModelState()
    /**
     * Carries the balance as a String and the friends as uikit ReferralFriendItem entries.
     */
    data class SetupReferrals(
        val balance: String,
        val items: List<ReferralFriendItem>
    ) : ReferralFriendsViewModelState()
}
