/*
 * Holds a lazy-list item lambda that shows a CircularProgress row.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

/**
 * The LazyItemScope receiver lets this lambda be passed directly as the content of
 * LazyListScope.item.
 */
private val bonusesProgressItem: @Composable LazyItemScope.() -> Unit = {
    CircularProgress()
}
