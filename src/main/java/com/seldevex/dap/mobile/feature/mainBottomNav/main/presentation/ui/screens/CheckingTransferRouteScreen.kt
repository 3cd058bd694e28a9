/*
 * Opens the transfer-availability check for a card. It reads the card id and a list of transaction
 * ids from the back-stack arguments and configures the view model with them. It then starts the
 * transfer with the nav controller and copies the resulting screen item into the screen view
 * model. Finally it renders the screen below the status bar.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.CheckingTransferAvailableScreen
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.viewModel.CheckingTransferAvailableViewModelScreen
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.CheckingTransferAvailableViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraString

@Composable
fun CheckingTransferRouteScreen(
    viewModelScreen: CheckingTransferAvailableViewModelScreen,
    viewModel: CheckingTransferAvailableViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
) {
    val cardId =
        navBackStackEntry.arguments.getExtraString("card_id")
    // Expects a bracketed, comma-separated list, e.g. "[12, 7]" gives [12, 7]. Every token must
    // parse as Int. "[]" leaves one empty token, which is skipped.
    val transactions = navBackStackEntry.arguments
        .getExtraString("transactionsList")
        .removePrefix("[")
        .removeSuffix("]")
        .split(",")
        .filter { it.isNotBlank() }
        .map { it.trim().toInt() }
    // Runs again only when the parsed list differs in content, because List equality compares
    // elements. setup receives the ids and card id before startTransfer is called, and screenItem
    // is read only after both.
    LaunchedEffect(transactions) {
        viewModel.setup(transactions, cardId)
        viewModel.startTransfer(navController)
        setupData(viewModelScreen, viewModel)
    }
    CheckingTransferAvailableScreen(
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        navigateBack = { viewModel.navigateBack(navController) },
    )
}

/**
 * Copies the BrowserViewModel-side screenItem into the screen view model through setStings. It
 * reads whatever value is held when called, which here is after startTransfer.
 */
private fun setupData(
    viewModelScreen: CheckingTransferAvailableViewModelScreen,
    viewModel: CheckingTransferAvailableViewModel,
) {
    viewModelScreen.setStings(viewModel.screenItem)
}
