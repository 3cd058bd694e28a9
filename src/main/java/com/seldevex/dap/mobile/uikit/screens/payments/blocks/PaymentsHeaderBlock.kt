/*
 * Renders a payments list header as one line of medium text in a dark color on a white, full-width
 * strip, padded 16dp at the sides and 8dp above and below.
 */
package com.seldevex.dap.mobile.uikit.screens.payments.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.itemPosition

/**
 * The caller's modifier is appended after the block's own background and itemPosition(position),
 * so it adds to them rather than replacing them; position defaults to 0.
 */
@Composable
fun PaymentsHeaderBlock(
    item: String,
    modifier: Modifier = Modifier,
    position: Int = 0
) {
    // Both colors are read from resources as ARGB ints through the current Context, then wrapped
    // in Color where they are used.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    Column(
        modifier = Modifier
            .background(Color(color))
            .itemPosition(position)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // maxLines = 1 keeps the header to a single line however long item is.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ComposeConstants.Value16.value.dp,
                    top = ComposeConstants.Value8.value.dp,
                    end = ComposeConstants.Value16.value.dp,
                    bottom = ComposeConstants.Value8.value.dp
                ),
            state = TextState.SiriusTextFieldsMedium,
            text = item,
            color = textColor,
            maxLines = 1
        )
    }
}
