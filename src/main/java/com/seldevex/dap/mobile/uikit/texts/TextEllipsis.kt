package com.seldevex.dap.mobile.uikit.texts

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * One line of text in the given style, cut with an ellipsis when it doesn't fit. [colorValue]
 * overrides the style's colour when set.
 */
@Composable
fun TextEllipsis(
    text: String,
    modifier: Modifier = Modifier,
    colorValue: Color = Color.Unspecified,
    style: TextStyle,
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorValue,
        style = style,
        maxLines = 1,
        softWrap = false,
        overflow = TextOverflow.Ellipsis
    )
}
