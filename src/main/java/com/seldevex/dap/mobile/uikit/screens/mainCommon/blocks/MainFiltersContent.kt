/*
 * Draws a main screen's quick-filter strip and a loading placeholder for it. MainFiltersContent
 * reads the current filter list from a State and computes one item width from the device screen
 * width. It lays the filters out in a horizontally scrolling lazy row and passes each tap back
 * through onFilterClick. MainFiltersShimmerContent draws a fixed number of square shimmer tiles in
 * a scrollable row. Neither function keeps state of its own.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Reading filters.value in the body subscribes this composable to the State, so a new list
 * recomposes it and recomputes the width.
 */
@Composable
fun MainFiltersContent(
    filters: State<List<QuickFilterItem>>,
    onFilterClick: (QuickFilterItem) ->Unit,
) {
    val horizontalPadding = ComposeConstants.Value16.value.dp
    val iconPadding = ComposeConstants.Value12.value.dp
    val itemPadding = ComposeConstants.Value14.value.dp
    val spacing = ComposeConstants.Value8.value.dp
    val cornerRadius = ComposeConstants.Value20.value.dp
    // screenWidthDp is the configuration's width in dp, so the widths below follow rotation or
    // resizing. Every item gets the same width, and the list size picks which formula applies:
    // five filters take the first branch, four or fewer take the second.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // With more than four filters the items are sized so that about 3.45 of them fit on screen
    val sizeWidth = if (filters.value.size > 4) (screenWidth - horizontalPadding * ComposeConstants.Value5.value.toInt() - spacing * ComposeConstants.Value5.value.toInt()) / 3.45f else
        (screenWidth - itemPadding * ComposeConstants.Value5.value.toInt()) / ComposeConstants.Value4.value.toInt()

    // An empty list emits nothing, so no white background or padding is drawn.
    if (filters.value.isNotEmpty()) {
        // The two padding calls add up, so the bottom inset is spacing twice and the top is
        // spacing once. Only the bottom corners of the white background are rounded.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(bottomStart = cornerRadius, bottomEnd = cornerRadius))
                .padding(vertical = spacing)
                .padding(bottom = spacing),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(iconPadding)
        ) {
            // The index is unused, and items get no key, so they are tracked by position.
            itemsIndexed(filters.value) { _, item ->
                FilterBlock(
                    modifier = Modifier,
                    item = item,
                    width = sizeWidth,
                    onClick = onFilterClick
                )
            }
        }
    }
}

@Composable
fun MainFiltersShimmerContent() {
    val horizontalPadding = ComposeConstants.Value16.value.dp
    val spacing = ComposeConstants.Value24.value.dp
    val itemPadding = ComposeConstants.Value8.value.dp
    val innerItemPadding = ComposeConstants.Value0.value.dp
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val cornerRadius = ComposeConstants.Value20.value.dp
    // The color resource is resolved to an ARGB Int through the current Context and wrapped in a
    // Compose Color below.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(top = itemPadding, bottom = spacing),
        horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
        verticalAlignment = Alignment.Top
    ) {
        // The first tile gets horizontalPadding at its start and the last tile gets it at its end,
        // giving edge insets like the filter list's contentPadding. The gaps between tiles come
        // from spacedBy.
        for(i in 0..<ComposeConstants.Value4.value.toInt()) {
            // With one argument, size makes each tile square. In this chain, padding comes before
            // size, so the edge insets sit outside the tile, and clip after size rounds the tile
            // itself.
            ShimmerItemView(
                modifier = Modifier
                    .padding(start = if (i == 0) horizontalPadding else innerItemPadding, end = if (i == ComposeConstants.Value4.value.toInt() - 1) horizontalPadding else innerItemPadding)
                    .size((screenWidth - horizontalPadding * ComposeConstants.Value5.value.toInt()) / ComposeConstants.Value4.value.toInt())
                    .clip(shape = RoundedCornerShape(cornerRadius)),
                color = Color(color)
            )
        }
    }
}
