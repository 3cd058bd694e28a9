/*
 * Renders the horizontally scrolling row of story cards on offers screens, or a shimmer
 * placeholder row while data loads. OffersStoriesContent chooses between the private shimmer row
 * and the real row from the loading flag. StoriesContent draws the same real row with no loading
 * branch and a fixed bottom gap. Both read the passed state holders' values during composition, so
 * changes to the loading flag, the items or the filters cause recomposition. When not loading,
 * nothing is emitted if the item list is empty.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.StoryBlock
import com.seldevex.dap.mobile.uikit.block.StoryShimmerBlock
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.data.StoryState
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The default state holders are remembered locally and are never written, so a caller that omits
 * storyItems always gets an empty list and nothing is drawn once loading ends.
 */
@Composable
fun OffersStoriesContent(
    storyState: StoryState,
    isLoading: State<Boolean>,
    storyItems: State<List<StoryItem>> = remember { mutableStateOf(listOf()) },
    quickFilters: State<List<QuickFilterItem>> = remember { mutableStateOf(listOf()) },
    onItemClick: (StoryItem) -> Unit = {}
) {
    val startPadding16 = ComposeConstants.Value16.value.dp
    val startPadding8 = ComposeConstants.Value8.value.dp
    val zeroSpace = ComposeConstants.Value0.value.dp
    // Quick filters affect only this gap: with no filters the row keeps 8dp below it, and with one
    // or more filters it keeps 16dp.
    val bottomPadding = if (quickFilters.value.isEmpty()) startPadding8 else startPadding16

    // While loading, the shimmer is shown whatever storyItems currently holds, and the quick
    // filter gap is not applied to it.
    if (isLoading.value) {
        StoriesShimmerContent(storyState)
    } else {
        // Если данных после загрузки нет, то вообще ничего не слать
        if (storyItems.value.isNotEmpty()) {
            // Because this is a plain Row with horizontalScroll rather than a LazyRow, every story
            // card is composed at once, however long the list is.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = bottomPadding)
                    .horizontalScroll(rememberScrollState())
                    .testTag("Stories"),
                horizontalArrangement = Arrangement.spacedBy(startPadding8),
                verticalAlignment = Alignment.Top
            ) {
                // Edge padding is added per item on top of the 8dp spacing between items. The
                // first card gets 16dp at its start and the last gets 8dp at its end. With a
                // single item, index 0 is both first and last, so it gets 16dp start and 8dp end.
                // Test tags follow the list position: StoriesItem_0, StoriesItem_1 and so on.
                storyItems.value.forEachIndexed { index, element ->
                    StoryBlock(
                        index = index,
                        item = element,
                        onClick = onItemClick,
                        modifier = Modifier
                            .padding(
                                start = if (index == 0) startPadding16 else zeroSpace,
                                end = if (index == storyItems.value.size - 1) startPadding8 else zeroSpace
                            )
                            .testTag("StoriesItem_$index"),
                        topPadding = zeroSpace,
                        state = storyState
                    )
                }
            }
        }
    }
}

/**
 * Matches the non-loading branch of OffersStoriesContent, except that the bottom gap is always
 * 16dp and quick filters play no part.
 */
@Composable
fun StoriesContent(
    storyState: StoryState,
    storyItems: State<List<StoryItem>> = remember { mutableStateOf(listOf()) },
    onItemClick: (StoryItem) -> Unit = {}
) {
    val startPadding16 = ComposeConstants.Value16.value.dp
    val startPadding8 = ComposeConstants.Value8.value.dp
    val zeroSpace = ComposeConstants.Value0.value.dp

    if (storyItems.value.isNotEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = startPadding16)
                .horizontalScroll(rememberScrollState())
                .testTag("Stories"),
            horizontalArrangement = Arrangement.spacedBy(startPadding8),
            verticalAlignment = Alignment.Top
        ) {
            storyItems.value.forEachIndexed { index, element ->
                StoryBlock(
                    index = index,
                    item = element,
                    onClick = onItemClick,
                    modifier = Modifier
                        .padding(
                            start = if (index == 0) startPadding16 else zeroSpace,
                            end = if (index == storyItems.value.size - 1) startPadding8 else zeroSpace
                        )
                        .testTag("StoriesItem_$index"),
                    topPadding = zeroSpace,
                    state = storyState
                )
            }
        }
    }
}


/**
 * Draws a fixed placeholder row on a white shimmer background, with an 8dp gap below it.
 */
@Composable
private fun StoriesShimmerContent(storyState: StoryState) {
    val padding8 = ComposeConstants.Value8.value.dp
    val zeroSpace = ComposeConstants.Value0.value.dp
    // The colour is resolved from resources through the current context on each composition, then
    // wrapped in a Compose Color for each placeholder block.
    val shimmeredColor = ContextCompat.getColor(LocalContext.current, R.color.color_white)

    ShimmerView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = padding8),
        bgColorId = R.color.color_white_solid
    ) {
        // The row is inset by a 12dp content padding at its start, not by padding on the first
        // item as in the real row.
        LazyRow(
            contentPadding = PaddingValues(
                start = ComposeConstants.Value12.value.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(padding8)
        ) {
            // Always four placeholders, whatever number of stories will later load.
            items(4) {
                StoryShimmerBlock(Color(shimmeredColor), zeroSpace, storyState)
            }
        }
    }
}
