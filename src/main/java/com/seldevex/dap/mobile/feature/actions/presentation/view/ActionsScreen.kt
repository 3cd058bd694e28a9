/*
 * Renders the actions screen: a navigation bar with the title, a segment picker, and a
 * pull-to-refresh area that shows either placeholder shimmers or the paged list of action blocks.
 * ActionsScreen collects the view model's state flows and passes the values and the caller's
 * callbacks down to the private composables. Paging is driven from ActionsView, which calls
 * onLoadMore when the last row is on screen and no bottom load is running. The view model's
 * loadingBottomState then adds or removes a trailing spinner row. Both the system back press and
 * the bar's back action go to navigationBack.
 */
package com.seldevex.dap.mobile.feature.actions.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.actions.presentation.view.viewModel.ActionsViewModelScreen
import com.seldevex.dap.mobile.uikit.action.ActionShimmerBlock
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.ActionBlock
import com.seldevex.dap.mobile.uikit.segmentPicker.SegmentPicker
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars

@Composable
internal fun ActionsScreen(
    viewModel: ActionsViewModelScreen,
    onReload: () -> Unit,
    onLoadMore: () -> Unit,
    onActionClick: (id: String) -> Unit,
    segmentSelected: (index: Int) -> Unit,
    navigationBack: () -> Unit,
) {
    val screenItem by viewModel.screenItemState.collectAsState()
    val segmentPickerItems by viewModel.segmentPickerItemsState.collectAsState()
    val actionItems by viewModel.itemsState.collectAsState()
    // These two are kept as State objects rather than unwrapped with by, so their values are read
    // inside the children that take them rather than here.
    val loadingBottom = viewModel.loadingBottomState.collectAsState()
    val loadingTop = viewModel.loadingTopState.collectAsState()
    val showShimmers by viewModel.showShimmersState.collectAsState()

    // The white is looked up through the Android context on each composition and backs both
    // columns.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    // Holds the running sum of every vertical delta the Box's scrollable receives. For example,
    // drags of 12 and then -5 leave 7.
    val scrollOffset = remember { mutableFloatStateOf(.0f) }
    Column(
        modifier = Modifier
            .statusBars()
            .background(Color(color))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NavigationBar(
            navigationAction = navigationBack,
            navigationState = NavigationBarState.Actions,
            titleText = screenItem.title,
        )

        Column(
            modifier = Modifier
                .background(Color(color))
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SegmentPickerView(
                list = segmentPickerItems,
                segmentSelected = segmentSelected
            )

            // Returning the full delta marks it as consumed, so none of it is left over for any
            // enclosing scrollable.
            val scrollState = rememberScrollableState {
                scrollOffset.floatValue += it
                it
            }

            Box(
                modifier = Modifier.scrollable(
                    state = scrollState, orientation = Orientation.Vertical
                ), contentAlignment = Alignment.TopStart,
            )
            {
                // A pull calls onReload, and loadingTop drives the top indicator. While
                // showShimmers is true, ActionsView is not composed at all, so its paging effect
                // cannot fire.
                LoadingPullToRefresh(
                    loading = loadingTop,
                    onRefresh = onReload,
                    content = {
                        if (showShimmers) {
                            ShimmersView()
                        } else {
                            ActionsView(
                                onLoadMore = onLoadMore,
                                onActionClick = onActionClick,
                                loadingBottom = loadingBottom,
                                actions = actionItems
                            )
                        }
                    }
                )
            }
        }
    }

    // Enabled unconditionally, so a system back press on this screen always goes to navigationBack
    // instead of the default back behaviour.
    BackHandler(enabled = true, onBack = navigationBack)
}

@Composable
private fun ActionsView(
    onLoadMore: () -> Unit,
    onActionClick: (id: String) -> Unit,
    loadingBottom: State<Boolean>,
    actions: List<ActionViewItem>,
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val listState = rememberLazyListState()
    // The value is true only when the last visible row's index equals totalItemsCount - 1. With 10
    // actions and no spinner, row 9 being visible gives true, while an empty list gives false.
    // Wrapping it in derivedStateOf means readers only see changes when the boolean flips, not on
    // every scroll frame.
    val isLastVisible = remember {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.let {
                it.index == listState.layoutInfo.totalItemsCount - 1
            } ?: false
        }
    }
    // Request the next page once the last item is on screen and nothing is loading yet
    // In an effect keyed on both flags, so it fires once each time the last item shows or
    // loadingBottom turns false, not on every recomposition.
    LaunchedEffect(isLastVisible.value, loadingBottom.value) {
        if (isLastVisible.value && !loadingBottom.value) {
            onLoadMore()
        }
    }
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = padding16)
            .background(Color.White),
        state = listState,
        contentPadding = PaddingValues(vertical = padding16),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(padding16),
    ) {
        // The index is ignored, and each block reports its own item's id when clicked.
        itemsIndexed(actions) { _, item ->
            ActionBlock(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                onClick = { onActionClick(item.id) }
            )
        }
        // While loading, the spinner is the extra final row, so it counts as the last item for
        // isLastVisible. The guard in the effect still skips onLoadMore because loadingBottom is
        // true.
        if (loadingBottom.value) {
            item { CircularProgress() }
        }
    }
}

/**
 * Lays the picker out at full width with 16 dp side margins and passes the selected-index callback
 * straight through.
 */
@Composable
private fun SegmentPickerView(
    list: List<SegmentItem>,
    segmentSelected: (index: Int) -> Unit,
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val modifier = Modifier
        .fillMaxWidth()
        .padding(start = padding16, end = padding16)
    SegmentPicker(
        modifier = modifier,
        segments = list,
        onSegmentSelected = segmentSelected,
    )
}

/**
 * Shows a fixed five placeholder blocks, using the same padding and spacing as the real list so
 * that the layout lines up when the data replaces them.
 */
@Composable
private fun ShimmersView() {
    val padding16 = ComposeConstants.Value16.value.dp
    ShimmerView(
        modifier = Modifier.fillMaxSize(),
        colorBackground = R.color.color_white_100,
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = padding16),
            contentPadding = PaddingValues(vertical = padding16),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(padding16),
        ) {
            items(5) {
                ActionShimmerBlock()
            }
        }
    }
}
