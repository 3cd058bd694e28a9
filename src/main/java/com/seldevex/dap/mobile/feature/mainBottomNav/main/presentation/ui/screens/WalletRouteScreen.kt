/*
 * Shows the wallet tab, deciding on entry whether to reload wallet data from one-shot flags left
 * in the current back stack entry's saved state. Those flags are read and then cleared so they
 * affect only one entry. After that the wallet screen is rendered, and each user action is
 * forwarded to the wallet view model, mostly together with the navigation controller.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.WalletScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.viewModel.WalletScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletViewModel
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusState
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItemState

@Composable
fun WalletRouteScreen(
    viewModelScreen: WalletScreenViewModel,
    viewModel: WalletViewModel,
    state: NavigationBarState? = NavigationBarState.DefaultEmpty,
    navController: NavHostController,
    onBackNavigation: (() -> Unit)? = null,
) {
    // Keyed on Unit, so the flag check and possible reload run once per entry into composition.
    LaunchedEffect(Unit) {
        reloadData(navController, viewModel)
    }

    val modifier = Modifier.statusBarsPadding()

    // When a caller passes onBackNavigation it replaces the view model's back handling entirely.
    WalletScreen(
        viewModel = viewModelScreen,
        modifier = modifier,
        state = state,
        navigationBack = onBackNavigation ?: { viewModel.navigateBack(navController) },
        navigationAction = { data: WalletItemState ->
            viewModel.navigatePayments(data, navController)
        },
        navigationReload = {
            viewModel.reloadProfile()
        },
        navigationWithdraw = {
             viewModel.navigateWithdraw(navController)
        },
        navigationRegistration = {
            viewModel.navigateRegistration()
        },
        navigationTutorial = {
            viewModel.navigateTutorial(navController)
        },
        navigationStatus ={ type: TransferStatusState ->
            viewModel.navigateStatus(type, navController)
        },
        navigationTransfer = { sum ->
            viewModel.navigateTransferAll(navController, sum)
        },
        navigationTasks = {
            viewModel.navigateTasks(navController)
        }
    )
}

private fun reloadData(navController: NavHostController, viewModel: WalletViewModel) {
    // With no current back stack entry this is null, both flags read as false and data is loaded.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    // The LiveData value is read synchronously; a missing key yields null, which is treated as
    // false.
    val stateBack = savedStateHandle?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value ?: false
    val stateBackBrowser =
        savedStateHandle?.getLiveData<Boolean>("BACK_REQUEST_KEY_BROWSER")?.value ?: false
    // Clearing both keys makes the next entry into this route load normally unless a returning
    // screen sets them again.
    savedStateHandle?.remove<Boolean>("BACK_REQUEST_KEY")
    savedStateHandle?.remove<Boolean>("BACK_REQUEST_KEY_BROWSER")
    // Loading is skipped only for a plain back return (true, false); a back return with the
    // browser flag (true, true) or no back flag at all still loads.
    if (stateBack && !stateBackBrowser) return
    viewModel.loadData()

}
