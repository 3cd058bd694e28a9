/*
 * Draws a header row for a MarketplaceDateItem that shows only its title, on one line with fixed
 * text styling. Colors are read from app resources through the current Context, and spacing comes
 * from ComposeConstants. Callers can change the row through modifier and the title's top gap
 * through verticalPadding.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceDateItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TaskHeaderBlock(
    item: MarketplaceDateItem,
    modifier: Modifier = Modifier,
    verticalPadding: Dp = ComposeConstants.Value16.value.dp
) {
    val horizontalPadding = ComposeConstants.Value16.value.dp
    val bottomPadding = ComposeConstants.Value4.value.dp
    // getColor returns a packed ARGB Int, so each color is wrapped with Color(...) where it is
    // used.
    val titleTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_dark)
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_white)

    // The caller's modifier is chained after the background and width fill, so any padding it adds
    // falls inside the colored area.
    val rowModifier = Modifier
        .background(color = Color(backgroundColor))
        .wrapContentHeight()
        .fillMaxWidth()
        .then(modifier)

    // The test tag lets UI tests find the title; only the top padding follows verticalPadding,
    // while the side and bottom gaps stay fixed.
    val textModifier = Modifier
        .wrapContentSize()
        .padding(
            start = horizontalPadding,
            top = verticalPadding,
            end = horizontalPadding,
            bottom = bottomPadding
        )
        .testTag("Header")

    // With one child, Start arrangement places the title at the row's start edge, centered
    // vertically.
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextContent(
            modifier = textModifier,
            state = TextState.SmallMedium24,
            text = item.title,
            textColor = titleTextColor,
            maxLines = 1,
        )
    }
}
