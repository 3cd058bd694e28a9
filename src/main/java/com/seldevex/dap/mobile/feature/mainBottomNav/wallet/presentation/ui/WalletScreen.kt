/*
 * Renders the wallet tab. WalletScreen collects the view model's state flows into Compose State
 * objects and passes them down through two private WalletContent overloads. The first overload
 * picks between the unauthenticated block, a shimmer placeholder and the loaded content. The
 * second lays out a pull-to-refresh list, an optional bottom withdraw button and a progress
 * overlay. User actions are passed out through the navigation callbacks rather than handled in
 * this file.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.data.WalletScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.viewModel.WalletScreenViewModel
import com.seldevex.dap.mobile.uikit.block.UnAuthBlock
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.progress.ProgressContent
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.wallet.blocks.WalletMainContent
import com.seldevex.dap.mobile.uikit.screens.wallet.blocks.WalletShimmerContent
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusState
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItemState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun WalletScreen(
    viewModel: WalletScreenViewModel,
    modifier: Modifier = Modifier,
    state: NavigationBarState? = NavigationBarState.DefaultEmpty,
    navigationBack: () -> Unit,
    navigationAction: (WalletItemState) -> Unit,
    navigationReload: () -> Unit,
    navigationWithdraw: () -> Unit,
    navigationRegistration: () -> Unit,
    navigationTutorial: () -> Unit,
    navigationStatus: (TransferStatusState) -> Unit,
    navigationTransfer: (Double) -> Unit,
    navigationTasks: () -> Unit
) {
    // Each flow is collected once here. The list, transfer, button and loading states are handed
    // down as State objects without being read, so only the composables that read their value
    // recompose when they change. By contrast, item and screenState are read in this function, so
    // a change to either recomposes the whole screen.
    val item = viewModel.itemState.collectAsState()
    val showButton = viewModel.showButtonState.collectAsState()
    val items = viewModel.itemsState.collectAsState()
    val loading = viewModel.loadingData.collectAsState()
    val loadingProgressAction = viewModel.loadingProgressData.collectAsState()
    val loadingTopData = viewModel.loadingTopData.collectAsState()
    val screenState = viewModel.screenState.collectAsState()
    val transferItem = viewModel.transferItemState.collectAsState()
    val transferAllItem = viewModel.transferAllItemState.collectAsState()
    // The color is looked up from resources through the current context on each composition, then
    // wrapped in a Compose Color for the column background.
    val colorWhite = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color(colorWhite))
            .testTag("WalletScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            title = item.value.title,
            state = state,
            navigationBackState = navigationBack
        )
        // onTransferAll reads transferAllItem when it is clicked, not when it is composed, so
        // navigationTransfer receives the latest sumValue. If there is no transfer-all item,
        // navigationTransfer receives 0.0.
        WalletContent(
            modifier = Modifier.fillMaxSize(),
            item = item.value,
            screenState = screenState.value,
            itemsState = items,
            transferItemState = transferItem,
            transferAllItemState = transferAllItem,
            showButtonState = showButton,
            loadingData = loading,
            loadingProgressData = loadingProgressAction,
            loadingTopData = loadingTopData,
            navigationAction = navigationAction,
            navigationReload = navigationReload,
            navigationWithdraw = navigationWithdraw,
            navigationRegistration = navigationRegistration,
            navigationTutorial = navigationTutorial,
            navigationStatus = navigationStatus,
            onTransferAll = {
                navigationTransfer.invoke(
                    transferAllItem.value?.sumValue ?: 0.0
                )
            },
            navigationTasks = navigationTasks
        )
    }

    // Back handling is always enabled, so the system back gesture calls navigationBack in the same
    // way as the navigation bar's back button.
    BackHandler(true) {
        navigationBack.invoke()
    }
}

/**
 * Checks the states in a fixed order. ScreenState.UnAuth wins over loading, so an unauthenticated
 * user sees the registration block even while loadingData is true. Every other screen state falls
 * through to the loading check: the shimmer shows while loadingData is true, and the full content
 * shows once it is false.
 */
@Composable
private fun WalletContent(
    modifier: Modifier,
    item: WalletScreenViewModelItem,
    screenState: ScreenState,
    itemsState: State<List<WalletItem>>,
    transferItemState: State<TransferStatusItem?>,
    transferAllItemState: State<TransferAllItem?>,
    showButtonState: State<Boolean>,
    loadingData: State<Boolean>,
    loadingProgressData: State<Boolean>,
    loadingTopData: State<Boolean>,
    navigationAction: (WalletItemState) -> Unit,
    navigationReload: () -> Unit,
    navigationWithdraw: () -> Unit,
    navigationRegistration: () -> Unit,
    navigationTutorial: () -> Unit,
    navigationStatus: (TransferStatusState) -> Unit,
    onTransferAll: () -> Unit,
    navigationTasks: () -> Unit
) {
    if (screenState == ScreenState.UnAuth)
        UnAuthBlock(
            modifier = modifier,
            item = item.unAuthItem,
            navigationRegistration = navigationRegistration
        )
    else if (loadingData.value) {
        // The shimmer takes only the modifier and stands in for the whole content area while the
        // first load runs.
        WalletShimmerContent(
            modifier = modifier
        )
    } else {
        // The named arguments leave out screenState, loadingData and navigationRegistration, so
        // this call resolves to the second overload and not to this function.
        WalletContent(
            modifier = modifier,
            item = item,
            showButtonState = showButtonState,
            loadingTopData = loadingTopData,
            loadingProgressData = loadingProgressData,
            itemsState = itemsState,
            transferItemState = transferItemState,
            transferAllItemState = transferAllItemState,
            navigationAction = navigationAction,
            navigationReload = navigationReload,
            navigationWithdraw = navigationWithdraw,
            navigationTutorial = navigationTutorial,
            navigationStatus = navigationStatus,
            onTransferAll = onTransferAll,
            navigationTasks = navigationTasks
        )
    }
}

/**
 * Renders the loaded wallet inside a Box, so each child drawn later sits on top of the ones before
 * it: first the refreshable list, then the withdraw button, then the progress overlay.
 */
@Composable
private fun WalletContent(
    modifier: Modifier,
    item: WalletScreenViewModelItem,
    showButtonState: State<Boolean>,
    loadingTopData: State<Boolean>,
    loadingProgressData: State<Boolean>,
    itemsState: State<List<WalletItem>>,
    transferItemState: State<TransferStatusItem?>,
    transferAllItemState: State<TransferAllItem?>,
    navigationAction: (WalletItemState) -> Unit,
    navigationReload: () -> Unit,
    navigationWithdraw: () -> Unit,
    navigationTutorial: () -> Unit,
    navigationStatus: (TransferStatusState) -> Unit,
    onTransferAll: () -> Unit,
    navigationTasks: () -> Unit
) {
    // Builds the 16-unit spacing used around the withdraw button from the shared constant's raw
    // value.
    val spaceScreen = Dp(ComposeConstants.Value16.value)

    var offsetState by remember {
        mutableFloatStateOf(0f)
    }

    // The list state is remembered at this level, so the scroll position is kept when the refresh
    // wrapper or its content recomposes.
    val lazyListState = rememberLazyListState()

    Box(
        modifier = modifier
            .scrollable(
                orientation = Orientation.Vertical,
                state = rememberScrollableState { delta ->
                    offsetState += delta
                    // Returning the full delta reports the whole scroll movement as consumed by
                    // this scrollable.
                    delta
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Pulling down calls navigationReload. The refresh indicator follows loadingTopData, so it
        // stays visible until that state turns false.
        LoadingPullToRefresh(
            onRefresh = {
                navigationReload.invoke()
            },
            isRefreshing = loadingTopData
        ) {
            // Clicks in the list go straight to the outer navigation callbacks. buttonText uses
            // the tutorial label, not the withdraw label, which goes to the bottom button.
            WalletMainContent(
                modifier = Modifier.fillMaxSize(),
                listState = lazyListState,
                items = itemsState,
                transferStatusItem = transferItemState,
                transferAllItem = transferAllItemState,
                buttonText = item.buttonTutorial,
                onClick = navigationAction,
                onTutorial = navigationTutorial,
                onStatus = navigationStatus,
                onTransfer = onTransferAll,
                onTasks = navigationTasks
            )
        }
        // The button is aligned to the bottom center and padded by 16 on every side, and it floats
        // over the list only while showButtonState is true.
        if (showButtonState.value) {
            ActiveButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(spaceScreen),
                text = item.button,
                state = ButtonState.Normal,
                onClick = navigationWithdraw
            )
        }
        // The progress overlay is drawn last, so while loadingProgressData is true it covers both
        // the list and the withdraw button.
        if (loadingProgressData.value) {
            ProgressContent()
        }
    }
}
