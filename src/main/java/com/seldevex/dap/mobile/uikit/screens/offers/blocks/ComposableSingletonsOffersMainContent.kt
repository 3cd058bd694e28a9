/*
 * Holds one shared lazy-list item lambda that shows a circular progress indicator as a loading
 * row.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

@Suppress("FunctionName")
internal val offersMainContentProgress: @Composable LazyItemScope.() -> Unit = {
    CircularProgress()
}
