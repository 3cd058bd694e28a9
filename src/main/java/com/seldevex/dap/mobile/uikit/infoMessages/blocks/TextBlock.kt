/*
 * Renders the item's description as start-aligned medium text with side and top padding. It is
 * coloured by the item's text colour, or by a fallback colour resource when that colour is null.
 * An empty description draws nothing.
 */
package com.seldevex.dap.mobile.uikit.infoMessages.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TextBlock(item: InfoMessageItem) {
    val spacing12 = ComposeConstants.Value12.value.dp
    val spacing8 = ComposeConstants.Value8.value.dp
    // colorText is a colour int, and the context lookup for the fallback runs before the emptiness
    // check below.
    val textColor = item.colorText ?: ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    // Only emptiness is checked, so a description made of spaces still takes up a padded, blank
    // text line.
    if (item.description.isNotEmpty()) {
        TextContent(
            modifier = Modifier.padding(
                start = spacing8,
                end = spacing8,
                top = spacing12
            ),
            textState = TextState.SiriusTextFieldsMedium,
            textAlignState = AlignState.Start,
            text = item.description,
            color = textColor
        )
    }
}
