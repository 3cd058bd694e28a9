/*
 * Shows the transaction list for the amount passed in the "total_sum" navigation argument. It
 * first reads that argument, then decides once whether to reload the list or reuse it, then hands
 * the screen a view-model item and navigation callbacks. reloadData checks flags left in the
 * current back stack entry's saved state; it navigates back, keeps the list as it is, or clears it
 * and loads it again.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.TransactionListScreen
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.viewModel.TransactionListScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.TransactionListViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraFloat

@Composable
fun TransactionsRouteScreen(
    viewModelScreen: TransactionListScreenViewModel,
    viewModel: TransactionListViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry
) {
    // Every later step uses this value: reloadData, the screen item, and the amount given to
    // openScreen.
    val sum = navBackStackEntry.arguments.getExtraFloat("total_sum")

    // With the Unit key, this runs once each time the route enters composition, not on
    // recomposition, so a reload happens only on arrival or return.
    LaunchedEffect(Unit) {
        reloadData(sum, navController, viewModelScreen, viewModel)
    }

    // This is not remembered, so getScreenItem runs again on every recomposition.
    val screenItem = viewModel.getScreenItem(sum)

    // Each callback is remembered against the instances it captures, so the screen gets the same
    // lambda objects across recompositions unless the view model or controller changes.
    TransactionListScreen(
        item = screenItem,
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        navigateNext = remember(viewModel, navController) {
            { transactions, amount -> viewModel.navigateNext(navController, transactions, amount) }
        },
        navigateBack = remember(viewModel, navController) {
            { viewModel.navigateBack(navController) }
        },
        navigateSelection = remember(viewModel) {
            { viewModel.navigateSelection() }
        },
        navigationTransfer = remember(viewModel, navController) {
            { amount -> viewModel.navigateTransferAll(navController, amount) }
        },
        navigationTasks = remember(viewModel) {
            { viewModel.navigateTasks() }
        }
    )
}

// Consumes the back-navigation flags left by the next screen and reloads only when none was set.
private fun reloadData(
    sum: Float,
    navController: NavHostController,
    viewModelScreen: TransactionListScreenViewModel,
    viewModel: TransactionListViewModel
) {
    val savedState = navController.currentBackStackEntry?.savedStateHandle
    // A missing handle, key or LiveData value counts as false. The key is removed right after
    // reading so a later launch does not see an old flag.
    val isTCSecure = savedState?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value ?: false
    savedState?.remove<Boolean>("BACK_REQUEST_KEY")
    val isUpdate = savedState?.getLiveData<Boolean>("BACK_REQUEST_KEY_UPDATE")?.value ?: false
    savedState?.remove<Boolean>("BACK_REQUEST_KEY_UPDATE")
    // The update flag takes priority. If it is true, the screen navigates back whatever the other
    // flag holds. If only the first flag is true, nothing runs and the current data stays.
    if (isUpdate)
        viewModel.navigateBack(navController)
    else if (!isTCSecure) {
        viewModelScreen.clearData()
        viewModel.loadTransactions()
        viewModel.openScreen(sum)
    }
}
