/*
 * Builds the bonuses list screen in Compose from the flows of BonusesScreenViewModel.
 * BonusesScreen draws a navigation bar over BonusesContent. BonusesContent draws the segment tabs,
 * then either a shimmer placeholder or BonusesContentBlock. BonusesContentBlock shows an empty or
 * error block when the bonuses list is empty, and the paged, pull-to-refresh list otherwise.
 * Loading more, reloading and switching tabs go up through callbacks that carry the selected tab's
 * status. On the view model itself, the screen calls only setItemSelected and clearCompletedText.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.ui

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.ui.viewModel.BonusesScreenViewModel
import com.seldevex.dap.mobile.uikit.block.EmptyBlock
import com.seldevex.dap.mobile.uikit.block.data.EmptyBlockItem
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.bonuses.blocks.BonusesMainBlock
import com.seldevex.dap.mobile.uikit.screens.bonuses.blocks.BonusesShimmerBlock
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTabItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusesScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.SegmentsView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Screen entry point; the caller supplies every navigation callback and the view model whose flows
 * drive the content.
 */
@Composable
fun BonusesScreen(viewModel: BonusesScreenViewModel,
                  modifier: Modifier = Modifier,
                  navigationBack: () -> Unit,
                  navigationLoadMore: (status: BonusStatus) -> Unit,
                  navigationReload: (status: BonusStatus) -> Unit,
                  navigationTab: (status: BonusStatus) -> Unit,
                  navigationActions: () -> Unit,
                  navigationItem: (item: BonusViewItem) -> Unit,
                  navigationInfo: (item: BonusViewItem) -> Unit,
                  navigationTasksShow: () -> Unit) {

    // Only the title is read from this state here; BonusesContent collects the same flow again for
    // its own use.
    val itemData = viewModel.itemData.collectAsState()
    // The color resource is resolved to an ARGB int through the current Context, then wrapped in a
    // Compose Color for the background.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)

    with(viewModel) {

        Column(modifier = modifier
            .fillMaxSize()
            .background(color = Color(color))
            .testTag(tag = "TasksScreen")
        ) {
            NavigationBar(state = NavigationBarState.Default,
                title = itemData.value.title,
                leftClick = navigationBack,
            )

            // Weight 1f gives the content all the column height left under the navigation bar. The
            // same view model instance is passed down through this@with.
            BonusesContent(modifier = Modifier
                .fillMaxSize()
                .weight(weight = 1f),
                viewModel = this@with,
                navigationLoadMore = navigationLoadMore,
                navigationReload = navigationReload,
                navigationTab = navigationTab,
                navigationActions = navigationActions,
                navigationItem = navigationItem,
                navigationInfo = navigationInfo,
                navigationTasksShow = navigationTasksShow)
        }

        // Always enabled, so the system back gesture calls navigationBack, just like the bar's
        // left click, instead of falling through to default back handling.
        BackHandler(enabled = true) {
            navigationBack()
        }
    }
}

/**
 * Subscribes to the view model's flows and chooses between the loading placeholder and the real
 * content under the tabs.
 */
@Composable
private fun BonusesContent(modifier: Modifier,
                           viewModel: BonusesScreenViewModel,
                           navigationLoadMore: (status: BonusStatus) -> Unit,
                           navigationReload: (status: BonusStatus) -> Unit,
                           navigationTab: (status: BonusStatus) -> Unit,
                           navigationActions: () -> Unit,
                           navigationItem: (item: BonusViewItem) -> Unit,
                           navigationInfo: (item: BonusViewItem) -> Unit,
                           navigationTasksShow: () -> Unit) {

    // Some of these states go down as State objects rather than values, such as bonuses, scrollId,
    // completedText and the two loading flags. Their .value is then read inside the child
    // composables.
    val itemData = viewModel.itemData.collectAsState()
    val tabsData = viewModel.tabsData.collectAsState()
    val bonusesData = viewModel.bonusesData.collectAsState()
    val loadingBottomData = viewModel.loadingBottomData.collectAsState()
    val loadingTopData = viewModel.loadingTopData.collectAsState()
    val itemSelectedData = viewModel.itemSelectedData.collectAsState()
    val errorTextData = viewModel.errorTextData.collectAsState()
    val segmentData = viewModel.segmentData.collectAsState()
    val loadingData = viewModel.loadingData.collectAsState()
    val scrollIdData = viewModel.scrollIdData.collectAsState()
    val completedTextData = viewModel.completedTextData.collectAsState()

    with(viewModel) {

        Column(modifier = modifier) {

            Box(modifier = Modifier
                .padding(start = ComposeConstants.Value16.value.dp)
                .padding(bottom = ComposeConstants.Value8.value.dp),
                contentAlignment = Alignment.TopStart) {

                // The callback gets the index of the tapped segment and uses it to look up
                // tabsData, so segmentData and tabsData must list tabs in the same order.
                SegmentsView(items = segmentData.value) {
                    val tab = tabsData.value[it]

                    // The caller is told the new tab's status first, and the view model then
                    // records it as the selected tab.
                    navigationTab(tab.status)

                    setItemSelected(state = tab.status)
                }
            }

            // While loadingData is true the shimmer replaces everything below the tabs, including
            // the empty or error block.
            if (loadingData.value) {
                BonusesShimmerBlock(modifier = Modifier
                    .fillMaxSize()
                    .weight(weight = 1f))
            }
            else {
                BonusesContentBlock(modifier = Modifier
                    .fillMaxSize()
                    .weight(weight = 1f),
                    item = itemData.value,
                    scrollId = scrollIdData,
                    completedText = completedTextData,
                    tab = itemSelectedData.value,
                    errorText = errorTextData.value,
                    bonuses = bonusesData,
                    loadingBottom = loadingBottomData,
                    loadingTop = loadingTopData,
                    onLoadMore = {
                        navigationLoadMore(itemSelectedData.value.status)
                    },
                    onRefresh = {
                        navigationReload(itemSelectedData.value.status)
                    },
                    onActions = navigationActions,
                    onItemClick = navigationItem,
                    onInfoClick = navigationInfo,
                    onTasksShow = navigationTasksShow,
                    onClearCompleted = {
                        clearCompletedText()
                    })
            }
        }
    }
}

/**
 * Wraps BonusesMainBlock in pull-to-refresh and asks for the next page once the last item scrolls
 * into view.
 */
@Composable
private fun BonusesListContent(item: BonusesScreenViewModelItem,
                               tab: BonusTabItem,
                               modifier: Modifier,
                               loadingBottom: State<Boolean>,
                               loadingTop: State<Boolean>,
                               bonuses: State<List<BonusViewItem>>,
                               scrollId: State<Long?>,
                               completedText: State<String>,
                               onLoadMore: () -> Unit,
                               onRefresh: () -> Unit,
                               onItemClick: (item: BonusViewItem) -> Unit,
                               onInfoClick: (item: BonusViewItem) -> Unit,
                               onTasksShow: () -> Unit,
                               onClearCompleted: () -> Unit) {

    val scrollOffset = remember { mutableFloatStateOf(value = 0f) }
    val listState = rememberLazyListState()

    // True while the last list item is visible
    val isScrolledToEnd = remember {
        derivedStateOf {
            // Example: with 20 items and index 19 as the last visible, 19 == 20 - 1 gives true.
            // With no items, lastOrNull is null and the right side is -1, so the result is false.
            // derivedStateOf makes readers update only when this boolean flips, not on every
            // layout pass.
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1
        }
    }

    // Keyed on the flag, so the effect runs again only when it changes, and one arrival at the end
    // requests one page. If loadingBottom is true at that moment, no request is made until the
    // flag goes false and then true again. Appending items makes the last visible index fall below
    // the new total minus one, which resets the flag.
    LaunchedEffect(key1 = isScrolledToEnd.value) {
        if (!loadingBottom.value && isScrolledToEnd.value) {
            onLoadMore()
        }
    }

    Box(modifier = modifier
        .scrollable(
        state = rememberScrollableState { delta ->
            scrollOffset.floatValue = scrollOffset.floatValue + delta
            // Returning the full delta reports the whole scroll distance as consumed.
            delta
        },
        orientation = Orientation.Vertical
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The refresh indicator follows loadingTop, and pulling calls onRefresh, which reloads the
        // selected tab.
        LoadingPullToRefresh(loading = loadingTop,
            onClick = onRefresh,
        ) {
            // listState is shared with the list inside BonusesMainBlock, so its layout info feeds
            // isScrolledToEnd above. onCloseItem is wired to clearing the completed text.
            BonusesMainBlock(itemScreen = item,
                itemId = scrollId,
                itemCompleted = completedText,
                tab = tab,
                listState = listState,
                loadingBottom = loadingBottom,
                items = bonuses,
                onItemClick = onItemClick,
                onInfoClick = onInfoClick,
                onTasksShow = onTasksShow,
                onCloseItem = onClearCompleted)
        }
    }
}

/**
 * Chooses the body for a loaded tab from whether the bonuses list is empty.
 */
@Composable
private fun BonusesContentBlock(modifier: Modifier,
                                item: BonusesScreenViewModelItem,
                                scrollId: State<Long?>,
                                completedText: State<String>,
                                tab: BonusTabItem,
                                errorText: String = "",
                                bonuses: State<List<BonusViewItem>>,
                                loadingBottom: State<Boolean>,
                                loadingTop: State<Boolean>,
                                onLoadMore: () -> Unit,
                                onRefresh: () -> Unit,
                                onActions: () -> Unit,
                                onItemClick: (item: BonusViewItem) -> Unit,
                                onInfoClick: (item: BonusViewItem) -> Unit,
                                onTasksShow: () -> Unit,
                                onClearCompleted: () -> Unit) {

    // The empty block is used whether or not there is an error text. errorText has an effect only
    // in this branch.
    if (bonuses.value.isEmpty()) {
        BonusesEmptyContent(
            modifier = modifier
                .fillMaxWidth()
                .padding(all = ComposeConstants.Value16.value.dp),
            item = tab,
            errorText = errorText,
            onActions = onActions
        )
    }
    else if (bonuses.value.isNotEmpty()) {
        // The list branch gets the State objects themselves, so their changes are read inside
        // BonusesListContent and its children.
        BonusesListContent(item = item,
            tab = tab,
            modifier = modifier,
            bonuses = bonuses,
            loadingBottom = loadingBottom,
            loadingTop = loadingTop,
            scrollId = scrollId,
            completedText = completedText,
            onLoadMore = onLoadMore,
            onRefresh = onRefresh,
            onItemClick = onItemClick,
            onInfoClick = onInfoClick,
            onTasksShow = onTasksShow,
            onClearCompleted = onClearCompleted)
    }
}

/**
 * Shows the tab's empty state, or its error state, with the tab's action button under it.
 */
@Composable
private fun BonusesEmptyContent(modifier: Modifier,
                                item: BonusTabItem,
                                errorText: String = "",
                                onActions: () -> Unit,) {
    // An empty errorText gives emptyText with emptyImage. Any non-empty errorText, for example a
    // network failure message, is shown with errorImage instead.
    EmptyBlock(modifier = modifier,
        item = EmptyBlockItem(text = if (errorText.isEmpty()) item.emptyText else errorText,
            localImage = if (errorText.isEmpty()) item.emptyImage else item.errorImage)
    ) {
        // The button's content comes from the tab item, and a tap calls onActions, which the
        // screen maps to navigationActions.
        ActiveButton(modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = ComposeConstants.Value16.value.dp),
            btn = item.button,
            state = ButtonState.Small,
            buttonClick = onActions
        )
    }
}
