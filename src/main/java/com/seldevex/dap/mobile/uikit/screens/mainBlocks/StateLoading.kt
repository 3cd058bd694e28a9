/*
 * Shows a loading indicator by placing ProgressContent at the top-start of a Box laid out by the
 * caller's modifier.
 */
package com.seldevex.dap.mobile.uikit.screens.mainBlocks

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.uikit.dialogs.progress.ProgressContent
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun StateLoading(
    modifier: Modifier,
    size: Dp = ComposeConstants.Value44.value.dp
) {
    // The modifier has no default, so each caller decides the size and position of this Box.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ){
        ProgressContent(
            size = size
        )
    }
}
