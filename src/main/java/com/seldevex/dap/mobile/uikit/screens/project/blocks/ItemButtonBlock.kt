/*
 * Draws a full-width white row with a title on the left and, when a name is given, a gray trailing
 * text with an arrow icon, optionally followed by a thin divider. A tap calls onClick and then
 * disables the row. A LaunchedEffect keyed on that flag waits DEBOUNCE and enables the row again,
 * so repeat taps inside that window are ignored.
 */
package com.seldevex.dap.mobile.uikit.screens.project.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

@Composable
fun ItemButtonBlock(
    modifier: Modifier = Modifier,
    title: String,
    name: String,
    showDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    val white = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val black = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val gray = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    // Gray and grey are separate color resources: gray colors the trailing name and grey colors
    // the divider.
    val grey = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    val padding = ComposeConstants.Value16.value.dp
    val dividerHeight = ComposeConstants.Value1.value.dp
    // The interaction source is remembered together with indication = null, so no press ripple is
    // drawn.
    val interactionSource = remember { MutableInteractionSource() }

    // The flag is false only while the debounce wait is pending; remember keeps it across
    // recompositions.
    var clickable by remember { mutableStateOf(true) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Order matters here: background comes before padding, so white fills the whole 16dp
        // inset. Clickable comes after padding, so only the area inside the inset takes taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(white))
                .padding(padding)
                .clickable(
                    enabled = clickable,
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        clickable = false
                        onClick()
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f) the title takes all width left over by the name, which pushes the
            // name to the end; the end padding keeps a gap between them.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = padding)
                    .weight(1f),
                textStyle = TextState.Default24,
                color = black,
                text = title
            )
            // With an empty name, no trailing text or arrow is shown and the title fills the row.
            if (name.isNotEmpty()) {
                TextContent(
                    modifier = Modifier.wrapContentWidth(),
                    textStyle = TextState.Default24,
                    align = AlignState.End,
                    icon = IconState.ArrowNext,
                    color = gray,
                    text = name
                )
            }
        }
        if (showDivider) {
            // The start padding comes before the background, so the 1dp line begins 16dp in from
            // the left edge.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dividerHeight)
                    .padding(start = padding)
                    .background(color = Color(grey))
            )
        }
    }

    // The effect restarts on every change of the flag. When the flag turns true again, it runs and
    // does nothing. If the row leaves composition during the wait, the delay is cancelled.
    LaunchedEffect(clickable) {
        if (!clickable) {
            delay(DEBOUNCE)
            clickable = true
        }
    }
}
