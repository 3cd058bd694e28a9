/*
 * Holds one composable lambda taking PaddingValues that draws an empty Box.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsCategoryInfoModalSheet {
    /**
     * Ignores its padding argument; the Box has no modifier effects and no children.
     */
    internal val emptyPaddedContent: @Composable (PaddingValues) -> Unit = { it: PaddingValues ->
        Box(modifier = Modifier) {
        }
    }
}
