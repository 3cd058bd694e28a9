/*
 * Builds the payments list screen by collecting the view model's flows into Compose state and
 * laying out a navigation bar, an optional segment selector and a body. The body is a shimmer
 * placeholder while loading, an empty block when no payments exist, or a pull-to-refresh list
 * otherwise. Loading flags and the payments map are passed down as State objects, so each child
 * reads the current value itself. Load-more and reload callbacks pass along whichever status is in
 * paymentsSelectedState when they fire. Both the toolbar back button and the system back gesture
 * clear the view model's data before navigating back.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.data.PaymentsScreenViewModelItem
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.viewModel.PaymentsScreenViewModel
import com.seldevex.dap.mobile.uikit.block.EmptyBlock
import com.seldevex.dap.mobile.uikit.block.data.EmptyBlockItem
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.SegmentsView
import com.seldevex.dap.mobile.uikit.screens.payments.blocks.PaymentsMainContent
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun PaymentsScreen(
    viewModel: PaymentsScreenViewModel,
    navigationBack: () -> Unit,
    navigationAction: (PaymentsItem) -> Unit,
    navigationLoadMore: (PaymentsStatus) -> Unit,
    navigationReload: (PaymentsStatus) -> Unit,
    navigationMenuSize: (NavigationBarSizeState) -> Unit,
    navigationSegment: (Int) -> Unit,
) {
    // Each collectAsState subscribes to a view model flow, so any composable that reads one of
    // these values recomposes when that flow emits.
    val item = viewModel.itemState.collectAsState()
    val payments = viewModel.paymentsState.collectAsState()
    val paymentsSelected = viewModel.paymentsSelectedState.collectAsState()
    val isLoadingBottom = viewModel.loadingBottomData.collectAsState()
    val isLoadingTop = viewModel.loadingTopData.collectAsState()
    val isLoading = viewModel.loadingData.collectAsState()
    val segmentList = viewModel.segmentData.collectAsState()
    // The color is read from resources through the current context on every composition, then
    // wrapped in a Compose Color for the background.
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)

    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(backgroundColor))
            .testTag("PaymentsScreen")
    ) {
        NavigationBar(
            state = NavigationBarState.Default,
            title = item.value.title,
            onBackButton = {
                viewModel.clearData()
                navigationBack()
            }
        )
        // The segment row is hidden during the initial load and when there are no segments. This
        // keeps it from appearing above the shimmer placeholder.
        if (!isLoading.value && segmentList.value.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .padding(start = ComposeConstants.Value16.value.dp)
                    .padding(bottom = ComposeConstants.Value8.value.dp)
            ) {
                SegmentsView(
                    items = segmentList.value,
                    segmentSelected = navigationSegment
                )
            }
        }
        // The two lambdas read paymentsSelected.value only when they are invoked. Load-more and
        // reload therefore use the status selected at that moment, not the one selected when this
        // content was composed.
        PaymentsDefaultContent(
            Modifier
                .fillMaxSize()
                .weight(1f),
            item.value,
            payments,
            isLoading,
            isLoadingBottom,
            isLoadingTop,
            navigationAction,
            { navigationLoadMore(paymentsSelected.value) },
            { navigationReload(paymentsSelected.value) },
            navigationMenuSize
        )
    }
    // Stays enabled at all times so the system back gesture is intercepted and follows the same
    // order as the toolbar button: clearData runs first, then navigationBack.
    BackHandler(true) {
        viewModel.clearData()
        navigationBack()
    }
}

/**
 * Owns the lazy list state shared with PaymentsMainContent and uses it to tell when the end of the
 * list is on screen, which triggers paging.
 */
@Composable
private fun PaymentsContent(
    modifier: Modifier,
    isLoadingBottom: State<Boolean>,
    isLoadingTop: State<Boolean>,
    payments: State<Map<String, List<PaymentsItem>>>,
    onItemClick: (PaymentsItem) -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit,
    onMenuSize: (NavigationBarSizeState) -> Unit
) {
    val scrollOffset = remember { mutableFloatStateOf(0f) }
    val listState = rememberLazyListState()
    // Wrapped in remember so the derived state is created once. It only causes recomposition when
    // the boolean result changes, not on every layout pass.
    val isLastItemVisible = remember {
        derivedStateOf {
            // With 20 items and index 19 as the last visible one, 19 == 20 - 1 gives true. For an
            // empty list, lastOrNull is null, and null == -1 gives false.
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisibleItem?.index == listState.layoutInfo.totalItemsCount - 1
        }
    }

    // Runs in an effect keyed on both flags, so onLoadMore fires once each time the last item
    // becomes visible or isLoadingBottom turns false, not on every recomposition.
    LaunchedEffect(isLastItemVisible.value, isLoadingBottom.value) {
        if (isLastItemVisible.value && !isLoadingBottom.value) {
            onLoadMore()
        }
    }

    // The inner Box takes the remaining height through weight(1f) inside this Column.
    Column(modifier.testTag("PaymentsScreenList")) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .scrollable(
                    state = rememberScrollableState { delta ->
                        scrollOffset.floatValue += delta
                        // Returning the full delta reports the whole scroll amount as consumed.
                        delta
                    },
                    orientation = Orientation.Vertical,
                )

        ) {
            // The refresh indicator follows isLoadingTop, and a pull gesture calls onReload with
            // the currently selected status.
            LoadingPullToRefresh(
                isLoading = isLoadingTop,
                onRefresh = onReload
            ) {
                // Receives the same listState that isLastItemVisible observes, so the end-of-list
                // check reflects this list's actual layout.
                PaymentsMainContent(
                    listState,
                    isLoadingBottom,
                    payments,
                    onItemClick,
                    onMenuSize
                )
            }
        }
    }
}

/**
 * Loading placeholder: a shimmer over the list skeleton, offset from the top by 16 dp.
 */
@Composable
private fun PaymentsShimmerContent(modifier: Modifier) {
    Box(
        modifier = modifier
            .padding(top = ComposeConstants.Value16.value.dp)
    ) {
        ShimmerView(Modifier, R.color.color_white_solid) {
            ListScreenShimmerContent()
        }
    }
}

@Composable
private fun PaymentsEmptyContent(modifier: Modifier, emptyText: String) {
    // Pairs the view model's empty text with the payments placeholder image.
    val emptyBlockItem = EmptyBlockItem(
        text = emptyText,
        localImage = R.drawable.bxs_payments_placeholder
    )

    // The white background fills only the area given by the caller's modifier, which
    // PaymentsDefaultContent widens with fillMaxWidth.
    Column(
        modifier = modifier
            .background(Color.White)
    ) {
        EmptyBlock(
            Modifier
                .fillMaxSize()
                .padding(ComposeConstants.Value16.value.dp),
            emptyBlockItem,
            false,
            ComposeConstants.Value120.value.dp
        )
    }
}

/**
 * Picks exactly one body. The when branches are checked in order, so isLoading takes priority even
 * if payments are already present; after that, an empty map shows the empty block.
 */
@Composable
@Suppress("LongParameterList")
private fun PaymentsDefaultContent(
    modifier: Modifier,
    item: PaymentsScreenViewModelItem,
    payments: State<Map<String, List<PaymentsItem>>>,
    isLoading: State<Boolean>,
    isLoadingBottom: State<Boolean>,
    isLoadingTop: State<Boolean>,
    onItemClick: (PaymentsItem) -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit,
    onMenuSize: (NavigationBarSizeState) -> Unit
) {
    when {
        isLoading.value -> PaymentsShimmerContent(modifier = modifier)

        // For example, with isLoading false and an empty map, the empty block is shown using
        // item.emptyText.
        payments.value.isEmpty() -> PaymentsEmptyContent(
            modifier = modifier.fillMaxWidth(),
            emptyText = item.emptyText
        )

        // When this branch is reached the map always has at least one entry, so one of the three
        // branches always matches.
        payments.value.isNotEmpty() -> PaymentsBlock(
            modifier = modifier,
            isLoadingBottom = isLoadingBottom,
            isLoadingTop = isLoadingTop,
            payments = payments,
            onItemClick = onItemClick,
            onLoadMore = onLoadMore,
            onReload = onReload,
            onMenuSize = onMenuSize
        )
    }
}

/**
 * Forwards every argument unchanged, in the same order, to PaymentsContent.
 */
@Composable
private fun PaymentsBlock(
    modifier: Modifier,
    isLoadingBottom: State<Boolean>,
    isLoadingTop: State<Boolean>,
    payments: State<Map<String, List<PaymentsItem>>>,
    onItemClick: (PaymentsItem) -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit,
    onMenuSize: (NavigationBarSizeState) -> Unit
) {
    PaymentsContent(
        modifier,
        isLoadingBottom,
        isLoadingTop,
        payments,
        onItemClick,
        onLoadMore,
        onReload,
        onMenuSize
    )
}
