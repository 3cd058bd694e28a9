/*
 * Hosts the payments tab of the bottom navigation. It reads the route arguments and configures
 * both view models once. It turns view-model calls into callbacks for PaymentsScreen. It sets the
 * tabs up again when the screen returns from the background. The selected tab is kept in saveable
 * state, starting from the "payment_type" argument, and isLaunch lets the lifecycle effect tell
 * the first start apart from a return.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.PaymentsScreen
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.viewModel.PaymentsScreenViewModel
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.viewModel.PaymentsViewModel
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraFloat
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraString

@Composable
fun PaymentsRouteScreen(
    viewModelScreen: PaymentsScreenViewModel,
    viewModel: PaymentsViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    navigationMenuSize: (NavigationBarSizeState) -> Unit
) {
    // This is null before the first effect runs and true after it. It becomes false once the
    // lifecycle drops to CREATED, and only false lets the resume branch call setupTabs.
    val isLaunch: MutableState<Boolean?> = remember {
        mutableStateOf(null)
    }

    // The argument must be an exact PaymentsStatus name, because valueOf throws
    // IllegalArgumentException for any other text; History's name is passed as the fallback.
    val initialType = PaymentsStatus.valueOf(
        navBackStackEntry.arguments.getExtraString("payment_type", PaymentsStatus.History.name)
    )
    val orderType = rememberSaveable {
        mutableStateOf(initialType)
    }

    // Keyed on Unit, so this runs once when the screen enters composition, not on each
    // recomposition. The view model is set up before screenItem is handed to viewModelScreen.
    LaunchedEffect(key1 = Unit, block = {
        isLaunch.value = true

        setupPayment(viewModel, orderType.value, navBackStackEntry)
        setupData(viewModelScreen, viewModel, orderType.value)
    })

    val navigateToAppRating = { viewModel.navigateToAppRating(navController) }
    val navigateToPaymentCheck = { item: PaymentsItem ->
        viewModel.navigateToPaymentCheck(item)
        Unit
    }

    // The status argument is ignored here and in loadPayments, which always passes true.
    val loadMoreRequests = { status: PaymentsStatus -> viewModel.loadMorePayments() }

    val loadPayments = { status: PaymentsStatus -> viewModel.loadPayments(true) }
    val showHelpDialog = { sizeState: NavigationBarSizeState ->
        navigationMenuSize(sizeState)
        viewModel.showHelpDialog()
        Unit
    }
    // Index 0 selects Requests, and any other index, such as 1, selects History. The raw index is
    // also forwarded to viewModel.setup.
    val tabListener = { index: Int ->
        orderType.value = when (index) {
            0 -> PaymentsStatus.Requests
            else -> PaymentsStatus.History
        }
        viewModel.setup(index)
        Unit
    }

    PaymentsScreen(
        viewModelScreen,
        navigateToAppRating,
        navigateToPaymentCheck,
        loadMoreRequests,
        loadPayments,
        showHelpDialog,
        tabListener
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // Re-sets the tabs when the screen is resumed after having been stopped.
    LaunchedEffect(key1 = lifecycleState, block = {
        if (lifecycleState == Lifecycle.State.CREATED) {
            isLaunch.value = false
        }
        if (lifecycleState == Lifecycle.State.RESUMED && isLaunch.value == false) {
            viewModel.setupTabs(orderType.value)
            isLaunch.value = false
        }
    })
}

private fun setupData(
    viewModelScreen: PaymentsScreenViewModel,
    viewModel: PaymentsViewModel,
    type: PaymentsStatus
) {
    viewModelScreen.setItem(viewModel.screenItem, type)
}

private fun setupPayment(
    viewModel: PaymentsViewModel,
    type: PaymentsStatus,
    navBackStackEntry: NavBackStackEntry
) {
    // The float argument is widened to Double before it reaches setup.
    val totalSum = navBackStackEntry.arguments.getExtraFloat("payment_total_sum").toDouble()
    viewModel.setup(
        navBackStackEntry.arguments.getExtraString("card_name"),
        totalSum,
        navBackStackEntry.arguments.getExtra("current_user", UserData::class.java),
        type,
        navBackStackEntry.arguments.getExtraBoolean("needLoadData")
    )
}
