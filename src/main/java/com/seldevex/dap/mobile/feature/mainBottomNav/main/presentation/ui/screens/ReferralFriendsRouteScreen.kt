/*
 * Connects the referral-friends route to its UI: a one-time effect copies
 * ReferralFriendStatusViewModel's screen item into ReferralFriendScreenViewModel and then loads
 * referrals. ReferralFriendScreen gets only a back callback, which navigates through the
 * NavHostController.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.ReferralFriendScreen
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.viewModel.ReferralFriendScreenViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel.ReferralFriendStatusViewModel

@Composable
internal fun ReferralFriendsRouteScreen(
    viewModelScreen: ReferralFriendScreenViewModel,
    viewModel: ReferralFriendStatusViewModel,
    navController: NavHostController,
) {

    // Keyed on Unit, so the screen item is set before loadReferrals starts, once each time the
    // route enters composition.
    LaunchedEffect(Unit) {
        setupData(viewModelScreen, viewModel)
        viewModel.loadReferrals()
    }
    ReferralFriendScreen(
        viewModel = viewModelScreen,
        navigationBack = { viewModel.goBack(navController) },
    )
}

private fun setupData(
    viewModelScreen: ReferralFriendScreenViewModel,
    viewModel: ReferralFriendStatusViewModel,
) {
    viewModelScreen.setItem(viewModel.screenItem)
}
