/*
 * Draws the horizontal row of story cards on the main screen, plus two shimmer placeholders shown
 * in its place. MainStoriesContent reads the story list from the State it is given, so it
 * recomposes when the list changes, and passes each click straight to onStoryClick. The two
 * shimmer functions differ only by an extra top inset, and both show a fixed row of rectangle
 * placeholders instead of one per story.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.data.StoryState
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MainStoriesContent(
    stories: State<List<StoryItem>>,
    onStoryClick: (StoryItem) -> Unit,
) {
    // An empty list composes nothing at all, not even the white background or vertical padding, so
    // the block takes no space.
    if (stories.value.isNotEmpty()) {
        val columnPadding = ComposeConstants.Value8.value.dp
        val firstColumnPadding = ComposeConstants.Value16.value.dp
        val lastColumnPadding = ComposeConstants.Value0.value.dp
        // A plain scrolling Row composes every story at once rather than lazily; the "Stories" tag
        // and the per-item tags are what UI tests look up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .background(Color.White)
                .padding(vertical = columnPadding)
                .testTag("Stories"),
            horizontalArrangement = Arrangement.spacedBy(columnPadding),
            verticalAlignment = Alignment.Top,
        ) {
            // Edge padding is added on top of the spacedBy gap: with three stories, item 0 gets
            // Value16 at its start, item 2 gets Value8 at its end, and item 1 gets neither. A
            // single story gets both, since it is first and last. The zero padding is also passed
            // as StoryBlock's fifth argument.
            stories.value.forEachIndexed { index, storyItem ->

                StoryBlock(
                    index,
                    storyItem,
                    onStoryClick,
                    Modifier
                        .padding(
                            start = if (index == 0) firstColumnPadding else lastColumnPadding,
                            end = if (index == stories.value.size - 1) columnPadding else lastColumnPadding
                        )
                        .testTag(
                            "StoriesItem_$index"
                        ),
                    lastColumnPadding,
                    StoryState.Rectangle
                )
            }
        }
    }
}

@Composable
fun MainStoriesShimmerContent() {
    val columnPadding = ComposeConstants.Value8.value.dp
    val zeroPadding = ComposeConstants.Value0.value.dp
    // Modifier paddings stack, so the top inset is the vertical Value8 plus Value36, while the
    // bottom stays at Value8.
    val shimmerTopPadding = ComposeConstants.Value36.value.dp

    ShimmerView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = columnPadding).padding(top = shimmerTopPadding),
        backgroundId = R.color.color_white_solid
    ) {

        // Placeholders start at Value12, not the Value16 used before the first real story.
        LazyRow(
            contentPadding = PaddingValues(start = ComposeConstants.Value12.value.dp),
            horizontalArrangement = Arrangement.spacedBy(columnPadding),
        ) {
            // The placeholder count is fixed at four, whatever number of stories later loads.
            items(4) {
                // The placeholder tint is resolved from resources through the current Context on
                // each composition.
                StoryShimmerBlock(
                    color = Color(
                        ContextCompat.getColor(
                            LocalContext.current,
                            R.color.color_black_10
                        )
                    ),
                    topPadding = zeroPadding,
                    StoryState.Rectangle
                )
            }
        }
    }
}

/**
 * Builds the same placeholder row as MainStoriesShimmerContent but without the extra Value36 top
 * inset, so only the vertical Value8 padding surrounds it.
 */
@Composable
fun MainStoriesWidgetShimmerContent() {
    val columnPadding = ComposeConstants.Value8.value.dp
    val zeroPadding = ComposeConstants.Value0.value.dp

    ShimmerView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = columnPadding),
        backgroundId = R.color.color_white_solid
    ) {
        LazyRow(
            contentPadding = PaddingValues(start = ComposeConstants.Value12.value.dp),
            horizontalArrangement = Arrangement.spacedBy(columnPadding),
        ) {
            items(4) {
                StoryShimmerBlock(
                    color = Color(
                        ContextCompat.getColor(
                            LocalContext.current,
                            R.color.color_black_10
                        )
                    ),
                    topPadding = zeroPadding,
                    StoryState.Rectangle
                )
            }
        }
    }
}
