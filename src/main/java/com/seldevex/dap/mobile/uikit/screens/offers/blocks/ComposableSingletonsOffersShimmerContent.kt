/*
 * Holds one shared lazy-list item lambda that ignores its Int index and draws one task shimmer
 * placeholder.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.seldevex.dap.mobile.uikit.block.TaskShimmerBlock

@Suppress("FunctionName")
internal val offersShimmerContentItem: @Composable LazyItemScope.(Int) -> Unit = {
    TaskShimmerBlock()
}
