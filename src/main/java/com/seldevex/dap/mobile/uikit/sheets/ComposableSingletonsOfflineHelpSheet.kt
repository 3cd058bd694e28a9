/*
 * Holds one composable PaddingValues slot that draws an empty Box.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsOfflineHelpSheet {
    /**
     * Unlike the other sheets' slots, fillMaxSize makes this Box take all the space its parent
     * allows while drawing nothing. The padding is ignored.
     */
    internal val emptyPaddedContent: @Composable (PaddingValues) -> Unit = { it: PaddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
        }
    }
}
