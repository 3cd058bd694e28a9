/*
 * Lays out a fiscal chat message in the same shape as the blocked variant: a title and time row, a
 * description cut to three lines and a subtitle cut to two. It then adds an info line in blue,
 * aligned to the end edge. Colors are resolved from resources as ARGB Ints on each composition,
 * and every text is drawn by TextContent with a TextState style. Horizontal and bottom insets come
 * from the column and the top inset from the header row.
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
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MessageFiscalBlock(item: ChatMessageItem) {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding4 = ComposeConstants.Value4.value.dp

    val context = LocalContext.current
    val colorBlack = ContextCompat.getColor(context, R.color.color_black)
    val colorGrayMedium = ContextCompat.getColor(context, R.color.color_gray_medium)
    // Blue is used only for the trailing info line.
    val colorBlue = ContextCompat.getColor(context, R.color.color_blue)

    Column(
        modifier = Modifier
            .padding(horizontal = padding16)
            .padding(bottom = padding16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both children override the row's Top alignment with CenterVertically, so the time stays
        // centered beside a taller title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = padding16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted title is measured after the time label and takes the width left over: a
            // 300 dp row with a 60 dp time leaves 240 dp for the title.
            TextContent(
                viewModifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                textState = TextState.DefaultMedium24,
                text = item.title,
                textColor = colorBlack
            )

            TextContent(
                viewModifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically),
                textState = TextState.SmallMedium,
                text = item.time,
                textColor = colorGrayMedium
            )
        }

        // The description follows the header directly with no gap, and text past three lines is
        // cut.
        TextContent(
            viewModifier = Modifier.fillMaxWidth(),
            textState = TextState.SmallMedium,
            text = item.description,
            textColor = colorBlack,
            maxLines = 3
        )

        TextContent(
            viewModifier = Modifier
                .fillMaxWidth()
                .padding(top = padding4),
            textState = TextState.XSmall,
            text = item.subtitle,
            textColor = colorGrayMedium,
            maxLines = 2
        )

        // fillMaxWidth gives the text the full row, so AlignState.End can push it to the right
        // edge. No maxLines is passed, so the line limit is whatever TextContent defaults to.
        TextContent(
            viewModifier = Modifier
                .fillMaxWidth()
                .padding(top = padding4),
            textState = TextState.XSmall,
            alignState = AlignState.End,
            text = item.info,
            textColor = colorBlue
        )
    }
}
