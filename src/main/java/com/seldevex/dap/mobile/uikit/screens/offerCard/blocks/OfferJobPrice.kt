/*
 * Draws a price label as white text on a rounded purple pill that is only as wide as its text,
 * with 8dp of space below it.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OfferJobPrice(
    text: String
) {
    // The 8dp value sets both the gap below the pill and its corner radius. The 4dp value is used
    // only for the inner top and bottom padding.
    val padding8 = ComposeConstants.Value8.value.dp
    val padding4 = ComposeConstants.Value4.value.dp
    // Both colors are read as raw ARGB ints from resources through the current context. The
    // background color is wrapped in a Compose Color, and the text color is passed to TextContent
    // as an int.
    val color100 = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val background100 = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)

    // Modifier order sets the layout. The bottom padding comes before the background, so the 8dp
    // gap stays outside the pill. The later padding lies inside the pill, putting 8dp on each side
    // of the text and 4dp above and below it.
    Column(
        modifier = Modifier
            .padding(bottom = padding8)
            .wrapContentWidth()
            .background(
                color = Color(background100),
                shape = RoundedCornerShape(padding8)
            )
            .padding(horizontal = padding8, vertical = padding4)
    ) {
        TextContent(
            content = text,
            modifier = Modifier,
            textColor = color100,
            style = TextState.SiriusButtonsXSmall
        )
    }
}
