/*
 * Shows the withdrawal success screen, notifies WithdrawSuccessViewModel once on entry, and routes
 * the profile action through its navigateNext with the NavHostController.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.view.WithdrawSuccessScreen
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.viewModel.WithdrawSuccessViewModel

@Composable
fun WithdrawSuccessRouteScreen(
    viewModel: WithdrawSuccessViewModel,
    navController: NavHostController,
) {
    // A Unit key makes openScreen run once when this route enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.openScreen()
    }

    val screenItem = viewModel.getScreenItem()

    WithdrawSuccessScreen(
        item = screenItem,
        modifier = Modifier.statusBarsPadding(),
        navigateProfile = { viewModel.navigateNext(navController) }
    )
}
