/*
 * Draws an info message's title as a start-aligned SiriusH3 heading of up to three lines, with
 * side and top padding taken from ComposeConstants. Nothing is drawn when the title is empty. The
 * text color is the item's own color, or a resource color when the item has none.
 */
package com.seldevex.dap.mobile.uikit.infoMessages.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import androidx.compose.ui.platform.LocalContext
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TitleBlock(item: InfoMessageItem) {
    val horizontalPadding = ComposeConstants.Value8.value.dp
    val topPadding = ComposeConstants.Value12.value.dp
    // colorText is a packed color int. When it is null, the fallback resource color is resolved
    // through the Context of the current composition.
    val colorText = item.colorText
        ?: ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    // With an empty title nothing is emitted, so no top padding is reserved either.
    if (item.title.isNotEmpty()) {
        TextContent(
            modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding, top = topPadding),
            textState = TextState.SiriusH3,
            alignState = AlignState.Start,
            text = item.title,
            color = colorText,
            maxLines = 3,
        )
    }
}
