package com.seldevex.dap.mobile.uikit.screens.marketplace

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.block.StoryShimmerBlock
import com.seldevex.dap.mobile.uikit.block.TaskShimmerBlock
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

/**
 * Kept as single lambda instances in an object, so every recomposition receives the same
 * references. The shimmer items ignore their Int index.
 */
object ComposableSingletonsMarketplaceScreen {
    // Placeholder item shown while stories are loading.
    internal val storyShimmerItem: @Composable LazyItemScope.(Int) -> Unit = { StoryShimmerBlock() }

    // Placeholder item shown while offers are loading.
    internal val taskShimmerItem: @Composable LazyItemScope.(Int) -> Unit = { TaskShimmerBlock() }

    // Trailing progress indicator item.
    internal val progressItem: @Composable LazyItemScope.() -> Unit = { CircularProgress() }
}
