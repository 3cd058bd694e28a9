/*
 * Builds the withdraw route from navigation arguments. It reads a float total and a
 * comma-separated id string, turns the ids into integers, and hands both to WithdrawViewModel for
 * card loading. WithdrawScreen gets the screen item and WithdrawScreenViewModel, while every
 * navigation callback goes back to WithdrawViewModel with the NavHostController.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.WithdrawScreen
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.viewModel.WithdrawScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.WithdrawViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraFloat
import com.seldevex.dap.mobile.uikit.utils.getExtraString

@Composable
internal fun WithdrawRouteScreen(
    viewModelScreen: WithdrawScreenViewModel,
    viewModel: WithdrawViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry
) {
    val totalSum: Float = navBackStackEntry.arguments.getExtraFloat("total_sum")
    val listId: String = navBackStackEntry.arguments.getExtraString("transactionsList")
    // Transaction ids arrive as a comma-separated string
    val listData = if (listId.isNotEmpty()) {
        listId.split(",").map { it.trim().toInt() }
    } else {
        listOf()
    }

    // Keyed on the parsed list, so loading runs again only when the ids change; cards are loaded
    // before openScreen is called.
    LaunchedEffect(listData) {
        viewModel.loadCards(listData, totalSum.toDouble())
        viewModel.openScreen()
    }

    val screenItem = viewModel.getScreenItem(totalSum)

    WithdrawScreen(
        item = screenItem,
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        navigateNext = { viewModel.navigateNext(navController) },
        navigateCard = { type, item -> viewModel.navigateCard(navController, type, item) },
        navigateEmptyCard = { type -> viewModel.navigateEmptyCard(navController, type) },
        navigateBack = { viewModel.navigateBack(navController) },
        navigateNextError = { viewModel.navigateNextError() }
    )
}
