/*
 * Holds shimmer placeholders for the bonuses list: a per-row item lambda and a preview of the
 * whole shimmer block.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Matches the itemContent shape of LazyListScope.items(count), where the Int is the row index. The
 * index is ignored, so every row is an identical BonusShimmerItemBlock.
 */
private val bonusShimmerItem: @Composable LazyItemScope.(Int) -> Unit = {
    BonusShimmerItemBlock()
}

/**
 * Passes a bare Modifier, adding no size or padding.
 */
private val bonusesShimmerBlockPreview = @Composable {
    BonusesShimmerBlock(Modifier)
}
