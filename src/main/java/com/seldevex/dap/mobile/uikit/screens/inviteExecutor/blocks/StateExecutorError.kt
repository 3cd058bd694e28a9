/*
 * Shows an error state as an EmptyBlock with the given icon and text, with no button or action.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.block.EmptyBlock
import com.seldevex.dap.mobile.uikit.block.data.EmptyBlockItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun StateExecutorError(
    modifier: Modifier,
    text: String,
    @DrawableRes icon: Int
) {
    val padding120 = ComposeConstants.Value120.value.dp

    // The top padding is chained after the caller's modifier, and iconSize is left to EmptyBlock's
    // default.
    EmptyBlock(
        modifier = modifier.padding(top = padding120),
        item = EmptyBlockItem(text = text, localImage = icon),
        vectorIcon = false,
    )
}
