/*
 * Draws a single-line section header above message blocks, in the small black style. It has fixed
 * side and bottom insets and a top inset the caller can change.
 */
package com.seldevex.dap.mobile.uikit.screens.messages.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * topPadding defaults to the same constant as the side padding; callers pass a smaller value, for
 * example for a first header that needs no full gap above it.
 */
@Composable
fun MessageHeaderBlock(item: String, topPadding: Dp = ComposeConstants.Value16.value.dp) {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding8 = ComposeConstants.Value8.value.dp

    val context = LocalContext.current
    val colorBlack = ContextCompat.getColor(context, R.color.color_black)

    TextContent(
        viewModifier = Modifier
            .fillMaxWidth()
            .padding(start = padding16, top = topPadding, end = padding16, bottom = padding8),
        textState = TextState.Small,
        text = item,
        textColor = colorBlack,
        maxLines = 1
    )
}
