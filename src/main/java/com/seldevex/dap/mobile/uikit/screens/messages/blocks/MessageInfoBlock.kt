/*
 * Draws the body of one message card from a ChatMessageItem: a row with the title beside the time,
 * then the description, the subtitle and the info line stacked below it. Colors come from Android
 * color resources, which are read as ARGB ints on each composition and passed to TextContent. Each
 * text uses its own TextState and line cap.
 */
package com.seldevex.dap.mobile.uikit.screens.messages.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Lays out only the content area; the caller supplies any click handling and the side stripe.
 */
@Composable
internal fun MessageInfoBlock(item: ChatMessageItem) {
    // Both 16 values are used: the horizontal one on the Column's sides and the vertical one as
    // the Column's bottom padding and the title row's top padding.
    val paddingHorizontal: Dp = ComposeConstants.Value16.value.dp
    val paddingVertical: Dp = ComposeConstants.Value16.value.dp
    val paddingSmall: Dp = ComposeConstants.Value4.value.dp
    val blackColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val grayColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val blueColor = ContextCompat.getColor(LocalContext.current, R.color.color_blue)
    // Vertical padding is zero here and the bottom is added after it, so the top gap comes only
    // from the title row's own top padding.
    Column(
        modifier = Modifier
            .padding(horizontal = paddingHorizontal, vertical = 0.dp)
            .padding(bottom = paddingVertical),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = paddingVertical),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) makes the title take whatever width the time text leaves, so a long title
            // wraps instead of pushing the time off the row; weight and align exist only in
            // RowScope, so this modifier must be built inside the Row.
            var blockModifier: Modifier = Modifier.fillMaxWidth()
            blockModifier = blockModifier.weight(1f)
            blockModifier = blockModifier.align(Alignment.CenterVertically)
            TextContent(
                modifier = blockModifier,
                state = TextState.DefaultMedium24,
                textColor = blackColor,
                textContent = item.title
            )
            // A fresh modifier is used so the time does not inherit the title's weight; it keeps
            // its natural width at the row's end.
            blockModifier = Modifier.wrapContentWidth()
            blockModifier = blockModifier.align(Alignment.CenterVertically)
            TextContent(
                modifier = blockModifier,
                state = TextState.SmallMedium,
                textColor = grayColor,
                textContent = item.time
            )
        }
        // The description is capped at three lines and the subtitle at two, so a long message does
        // not change the card's height without limit.
        TextContent(
            modifier = Modifier.fillMaxWidth(),
            state = TextState.SmallMedium,
            textColor = blackColor,
            maxLines = 3,
            textContent = item.description
        )
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = paddingSmall),
            state = TextState.XSmall,
            textColor = grayColor,
            maxLines = 2,
            textContent = item.subtitle
        )
        // No maxLines is passed here, so TextContent's own default decides how the info line
        // wraps; End alignment puts it at the right edge.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = paddingSmall),
            state = TextState.XSmall,
            align = AlignState.End,
            textColor = blueColor,
            textContent = item.info
        )
    }
}
