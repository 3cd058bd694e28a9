/*
 * Shows the offers screen's quick-filter strip from two observed states. While filters should be
 * shown but the list is still empty, it draws a shimmer placeholder. Once items exist, it lays
 * them out in a horizontal scrolling row. In round mode, the first MainFilters item is pinned in
 * front of that row, and every chip reports taps through the same onValueChange callback.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.seldevex.dap.mobile.uikit.block.QuickFilterBlock
import com.seldevex.dap.mobile.uikit.block.RoundQuickFilterBlock
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterType
import com.seldevex.dap.mobile.uikit.screens.marketplace.QuickFiltersShimmerContent
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The default quickFilters is a remembered empty state, so a caller that omits it only ever gets
 * the shimmer or nothing.
 */
@Composable
fun OffersQuickFiltersContent(
    quickFilters: State<List<QuickFilterItem>> = remember { mutableStateOf(emptyList()) },
    quickFiltersShow: State<Boolean>,
    onValueChange: (QuickFilterItem) -> Unit,
    roundFilters: Boolean
) {
    // Spacing is built from the raw values of the shared ComposeConstants, so changing those
    // constants resizes padding and gaps here too.
    val indent8 = Dp(ComposeConstants.Value8.value)
    val indent16 = Dp(ComposeConstants.Value16.value)

    // The empty check comes first, so the shimmer only appears when the show flag is true and
    // there are no items yet; an empty list with the flag false draws nothing.
    if (quickFiltersShow.value && quickFilters.value.isEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = indent8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            QuickFiltersShimmerContent()
        }
    } else if (quickFilters.value.isNotEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = indent8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This is null when no item has type MainFilters, and then nothing is pinned.
            val firstItem = quickFilters.value.firstOrNull { it.type == QuickFilterType.MainFilters }

            // With round filters the main filter is pinned in front of the scrolling list
            if (roundFilters && firstItem != null) {
                Box(
                    modifier = Modifier
                        .padding(start = indent16, end = indent8),
                    contentAlignment = Alignment.TopStart
                ) {
                    RoundQuickFilterBlock(
                        item = firstItem,
                        position = 0,
                        onValueChange = onValueChange
                    )
                }
            }

            // The test tag lets UI tests find the scrolling list.
            LazyRow(
                modifier = Modifier
                    .testTag("QuickFilterList"),
                horizontalArrangement = Arrangement.spacedBy(indent8),
                contentPadding = PaddingValues(end = indent8)
            ) {
                // In round mode every MainFilters item is removed from the row, so the pinned one
                // is not drawn twice; in square mode all items stay.
                val scrollableItems = quickFilters.value.filter { item ->
                    !(roundFilters && item.type == QuickFilterType.MainFilters)
                }
                // The index counts within scrollableItems, not the full list: for [Main, A, B] in
                // round mode, A gets position 0, the same as the pinned Main.
                itemsIndexed(scrollableItems) { index, quickFilter ->
                    if (roundFilters) {
                        RoundQuickFilterBlock(
                            item = quickFilter,
                            position = index,
                            onValueChange = onValueChange
                        )
                    } else {
                        QuickFilterBlock(
                            item = quickFilter,
                            position = index,
                            onValueChange = onValueChange
                        )
                    }
                }
            }
        }
    }
}
