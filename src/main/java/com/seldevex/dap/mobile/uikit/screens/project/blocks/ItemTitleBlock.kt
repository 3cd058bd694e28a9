/*
 * Draws a header row with a title on the left and, when a name is present, a gray clickable label
 * with a forward arrow on the right. Title and name each fall back to text and textButton, then to
 * an empty string. A click turns the label off and calls onClick. A LaunchedEffect keyed on that
 * enabled flag then waits DEBOUNCE and turns it back on, so taps during that window are ignored.
 */
package com.seldevex.dap.mobile.uikit.screens.project.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
fun ItemTitleBlock(
    modifier: Modifier = Modifier,
    title: String? = null,
    name: String? = null,
    onClick: (() -> Unit)? = null,
    // Other names the callers use: text is the title, textButton the clickable name.
    text: String? = null,
    textButton: String? = null,
) {
    // The primary parameter wins: title "A" with text "B" shows "A". If both are null, an empty
    // title is rendered.
    val title = title ?: text ?: ""
    // If both name and textButton are null or empty, the clickable label is not drawn.
    val name = name ?: textButton ?: ""
    val context = LocalContext.current
    // Resource colors resolve to ARGB ints and are wrapped in Color where a Compose color is
    // needed.
    val color_white_100 = ContextCompat.getColor(context, R.color.color_white_100)
    val color_black_solid = ContextCompat.getColor(context, R.color.color_black_solid)
    val color_gray_medium = ContextCompat.getColor(context, R.color.color_gray_medium)
    val padding = ComposeConstants.Value16.value.dp

    // Both values are remembered so they survive recomposition. The click handler and the debounce
    // effect share the enabled flag.
    val interactionSourceInvite =  remember { MutableInteractionSource() }
    val enabledClickInvite = remember { mutableStateOf(true) }

    // содержимое
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row (modifier = Modifier
            .fillMaxWidth()
            .background(Color(color_white_100))
            .padding(horizontal = padding)
            .padding(top = padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the leftover width, so the label keeps its natural
            // width at the row's end.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = padding)
                    .weight(1f),
                state = TextState.LargeMedium,
                message = title,
                color = color_black_solid
            )

            // With no label, onClick cannot be reached from this block.
            if (name.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable(
                            interactionSource = interactionSourceInvite,
                            indication = null,
                            enabled = enabledClickInvite.value
                        ) {
                            // The label is disabled before the callback runs, so a repeat tap is
                            // dropped even if onClick is slow. The change also restarts the effect
                            // below.
                            enabledClickInvite.value = false
                            onClick?.invoke()
                        },
                    state = TextState.Default24,
                    alignState = AlignState.End,
                    iconState = IconState.ArrowNext,
                    message = name,
                    color = color_gray_medium
                )
            }
        }
    }

    // debounce
    LaunchedEffect(key1 = enabledClickInvite.value) {
        // On first composition the flag is true, so the effect does nothing until a click flips
        // it.
        if (enabledClickInvite.value) {
            return@LaunchedEffect
        } else {
            // Once DEBOUNCE has passed, the label is enabled again.
            delay(DEBOUNCE)
            enabledClickInvite.value = true
        }
    }
}
