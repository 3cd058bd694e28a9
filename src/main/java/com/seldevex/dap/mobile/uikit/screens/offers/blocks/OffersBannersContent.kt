/*
 * Renders the offers screen's status banners as a top-aligned column, but only once loading has
 * finished and at least one banner exists. The bottom padding depends on whether stories or quick
 * filters are present, and it is tighter when both lists are empty. Each banner is drawn at the
 * small height and gets its own text, state and click action.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.seldevex.dap.mobile.uikit.block.StatusBanner
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.StatusBannerItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.state.StatusBannerHeightState
import com.seldevex.dap.mobile.uikit.block.state.StatusBannerState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OffersBannersContent(
    isLoading: State<Boolean>,
    banners: State<List<StatusBannerItem>> = remember {
        mutableStateOf(value = emptyList())
    },
    stories: State<List<StoryItem>> = remember {
        mutableStateOf(value = emptyList())
    },
    quickFilters: State<List<QuickFilterItem>> = remember {
        mutableStateOf(value = emptyList())
    },
) {
    // The stories and quick filters are read only to pick the padding. Empty stories and empty
    // filters give Value8, while one story and no filters give Value16.
    val padding = when {
        stories.value.isEmpty() && quickFilters.value.isEmpty() -> {
            Dp(value = ComposeConstants.Value8.value)
        }

        else -> {
            Dp(value = ComposeConstants.Value16.value)
        }
    }

    // Reading these states subscribes the composable to them, so a change to loading or to the
    // banners recomposes it. While loading, nothing is emitted even if banners exist.
    if (!isLoading.value && banners.value.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(
                    bottom = padding,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            banners.value.forEach { item ->
                StatusBanner(
                    item.text,
                    item.state,
                    if (item.state == StatusBannerState.Blocker) {
                        0
                    } else {
                        3
                    },
                    ComposeConstants.Value4.value,
                    0f,
                    onClick = item.action,
                    height = StatusBannerHeightState.Small,
                )
            }
        }
    }
}
