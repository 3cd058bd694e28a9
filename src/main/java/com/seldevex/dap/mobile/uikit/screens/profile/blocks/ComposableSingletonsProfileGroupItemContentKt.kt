package com.seldevex.dap.mobile.uikit.screens.profile.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * One shared lambda; its Int index is ignored, so every item shows the same shimmer.
 */
object `ComposableSingletons$ProfileGroupItemContentKt` {

    /** Lazy list item content that shows the profile item shimmer placeholder. */
    internal val `lambda$740774809`: @Composable LazyItemScope.(Int) -> Unit = {
        ProfileItemShimmerContent()
    }
}
