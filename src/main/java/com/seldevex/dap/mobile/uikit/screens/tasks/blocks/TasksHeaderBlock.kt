/*
 * Draws a one-line section header for the tasks screen: a label above a thin full-width rule, both
 * inside a Column with a background color. Spacing sizes come from ComposeConstants, and the three
 * colors are read as resources through LocalContext.current. The position argument goes to
 * itemPosition on the outer Column, next to the fixed "TaskHeader" test tag.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TasksHeaderBlock(item: String, position: Int = 0) {
    // The start value is reused for the end padding, so the label has equal side insets. Its top
    // and bottom paddings come from different constants.
    val paddingStart: Dp = ComposeConstants.Value16.value.dp
    val paddingBottom: Dp = ComposeConstants.Value4.value.dp
    val paddingTop: Dp = ComposeConstants.Value16.value.dp
    val borderHeight: Dp = ComposeConstants.Value1.value.dp
    // ContextCompat.getColor returns a packed ARGB Int, and each use below wraps it in a Compose
    // Color. These lookups run again on every recomposition.
    val secondaryBackgroundColor = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_white
    )
    val textColor = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_gray_dark
    )
    val borderColor = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_gray_cool
    )
    // Children are stacked from the top in order, so the Spacer, with the border color and
    // borderHeight, lies under the text as a divider. With maxLines = 1, a long item string cannot
    // make the header taller.
    Column(
        modifier = Modifier
            .background(Color(secondaryBackgroundColor))
            .testTag("TaskHeader")
            .itemPosition(position),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = paddingStart,
                        top = paddingTop,
                        end = paddingStart,
                        bottom = paddingBottom
                    ),
                textState = TextState.Small,
                text = item,
                textColor = textColor,
                maxLines = 1
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(borderHeight)
                    .background(Color(borderColor))
            )
        }
    )
}
