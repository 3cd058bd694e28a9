/*
 * Picks one of three layouts in a fixed order: shimmer rows while loadingMain is true, the empty
 * content when no group holds items, and otherwise the grouped list. The State values are read
 * during composition, so a change to any of them recomposes this function. Paging comes from a
 * derived "reached end" flag on the list's layout and a LaunchedEffect keyed on that flag.
 */
package com.seldevex.dap.mobile.uikit.screens.marketplace

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.block.TaskBlock
import com.seldevex.dap.mobile.uikit.block.TaskHeaderBlock
import com.seldevex.dap.mobile.uikit.block.TaskShimmerBlock
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceScreenData

/**
 * The marketplace list: offers grouped under their date headers. While the first page loads it
 * shows shimmer rows; an empty result shows the empty text with a reload action. Reaching the last
 * offer asks for the next page; top and bottom loaders show as progress rows. A tap on an offer
 * passes its vacancy id to clickGoPage.
 */
@Composable
fun MarketplaceContent(
    modifier: Modifier = Modifier,
    singleScreen: MarketplaceScreenData,
    rvElements: State<List<MarketplaceListItems>>,
    loadingMain: State<Boolean>,
    loadingBottom: State<Boolean>,
    loadingTop: State<Boolean>,
    clickGoPage: (Int) -> Unit,
    clickEditLevel: () -> Unit,
    loadMoreItems: () -> Unit,
    clickReload: () -> Unit,
    clickSosSignChange: () -> Unit,
    clickInfoSos: () -> Unit,
) {
    val groups = rvElements.value
    // Loading takes priority even when groups already hold items. Because of the early return, the
    // list state below is remembered only outside this branch, so coming back from loading creates
    // a new list state at the top.
    if (loadingMain.value) {
        LazyColumn(modifier = modifier) {
            items(SHIMMER_ROWS) { TaskShimmerBlock() }
        }
        return
    }
    // all() is true for an empty list, so having no groups counts as empty. A group whose items
    // hold no offers counts as non-empty and later shows only its header.
    if (groups.all { it.items.isEmpty() }) {
        Box(modifier = modifier) {
            EmptyDefaultContent(
                text = singleScreen.emptyText,
                permanentText = singleScreen.permanentText,
                navigationAction = clickReload
            )
        }
        return
    }

    val listState = rememberLazyListState()
    val reachedEnd by remember {
        derivedStateOf {
            // Without any visible item the index is -1, and with 0 items in total the check is -1
            // >= -1, which is true.
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // With 10 items in total and index 9 visible, 9 >= 9 is true. derivedStateOf notifies
            // readers only when this Boolean flips.
            last >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // The effect reruns only when reachedEnd changes. If loadingBottom is true at the moment it
    // turns true, nothing is requested until the flag flips off and on again.
    LaunchedEffect(reachedEnd) {
        if (reachedEnd && !loadingBottom.value) loadMoreItems()
    }

    LazyColumn(modifier = modifier, state = listState) {
        // The top loader takes index 0 and counts toward totalItemsCount.
        if (loadingTop.value) {
            item { CircularProgress() }
        }
        groups.forEach { group ->
            item { TaskHeaderBlock(group.dateItem) }
            // Only MarketplaceOffer entries become rows; every other MarketplaceItem kind in the
            // group is skipped.
            val offers = group.items.filterIsInstance<MarketplaceItem.MarketplaceOffer>()
            // With 3 offers, rows 0 and 1 get a divider and the group's last row does not.
            items(offers.size) { index ->
                TaskBlock(
                    item = offers[index],
                    onClick = clickGoPage,
                    onLongClick = { },
                    showDivider = index < offers.size - 1
                )
            }
        }
        // While it shows, the bottom loader is the last item, so reaching it satisfies the end
        // check.
        if (loadingBottom.value) {
            item { CircularProgress() }
        }
    }
}

private const val SHIMMER_ROWS = 6
