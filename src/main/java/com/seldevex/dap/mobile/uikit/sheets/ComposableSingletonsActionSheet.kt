/*
 * Holds a single empty composable slot that takes PaddingValues and draws a bare Box.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsActionSheet {
    /**
     * The padding argument is never applied, and the Box has no children.
     */
    internal val emptyPaddedContent: @Composable (PaddingValues) -> Unit = { it: PaddingValues ->
        Box(modifier = Modifier) {
        }
    }
}
