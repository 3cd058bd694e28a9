/*
 * Shows one header string as a single line of medium text inside a column, coloured with
 * color_black_120 resolved from the current context.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TaskHeaderBlock(modifier: Modifier, item: String) {
    // Despite their names, top becomes the 16 dp horizontal padding of the text and bottom becomes
    // its 8 dp vertical padding.
    val top = ComposeConstants.Value16.value.dp
    val bottom = ComposeConstants.Value8.value.dp
    // getColor returns an ARGB Int, which is passed straight to TextContent.
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier sizes the column while the text fills its width, and maxLines = 1
        // keeps a long header on one line.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = top, vertical = bottom),
            textState = TextState.SiriusTextFieldsMedium,
            text = item,
            color = textColor,
            maxLines = 1
        )
    }
}
