/*
 * Connects the promo-code route to its UI: a one-time effect prepares and loads data through
 * PromoCodeViewModel. PromoCodeScreen gets the screen view model for display, plus callbacks that
 * hand back, referrals, copy, share and bonus actions to PromoCodeViewModel.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.PromoCodeScreen
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.viewModel.PromoCodeScreenViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel.PromoCodeViewModel

@Composable
internal fun PromoCodeRouteScreen(
    viewModelScreen: PromoCodeScreenViewModel,
    viewModel: PromoCodeViewModel,
    navController: NavHostController,
) {

    // Keyed on Unit, so setup and then loading run once when the route enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        setupData(viewModel)
        viewModel.loadPromoCode()
    }

    PromoCodeScreen(
        viewModel = viewModelScreen,
        navigationBack = { viewModel.goBack(navController) },
        navigationFriends = { viewModel.goToReferrals(navController) },
        navigationCopy = { viewModel.copyLink() },
        navigationShare = { viewModel.shareLink() },
        navigationShowMyBonus = { viewModel.showMyBonus() }
    )
}

private fun setupData(
    viewModel: PromoCodeViewModel,
) {
    viewModel.setupScreenItem()
}
