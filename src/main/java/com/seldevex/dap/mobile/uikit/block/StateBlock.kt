/*
 * Draws a white, full-width block with a small grey title, a row holding an optional state icon,
 * the main text and an optional info icon, and, below it, an optional tutorial line. The text, the
 * info icon and the tutorial line each run their own callback, but all three share one remembered
 * enabled flag. A click is accepted only while the flag is true, and the click clears it. A
 * LaunchedEffect keyed on the flag waits DEBOUNCE and then sets it back, so only one callback
 * fires per debounce period across the whole block.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.StateBlockItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import kotlinx.coroutines.delay

/**
 * The position value is passed to itemPosition on the outer Box. Each callback defaults to a
 * no-op, so callers set only the ones they need.
 */
@Composable
fun StateBlock(item:StateBlockItem, position:Int = 0, onTutorialClick: () -> Unit = {}, onInfoClick: () -> Unit = {}, onTextClick: () -> Unit = {}) {
    // The ComposeConstants values are turned into dp here and reused for padding throughout the
    // block.
    val heightPadding16 = ComposeConstants.Value16.value.dp

    val heightPadding12 = ComposeConstants.Value12.value.dp

    val heightPadding8 = ComposeConstants.Value8.value.dp

    // These colours are read from Android resources through the current context on every
    // recomposition, not from a Compose theme.
    val colorTitle = ContextCompat.getColor(LocalContext.current, R.color.color_gray_dark)

    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black)

    val colorTutorial = ContextCompat.getColor(LocalContext.current, R.color.color_barney)

    // The flag is kept across recompositions. True means the next click on any of the three
    // targets is accepted.
    val enabledClick = remember{ mutableStateOf(true) }

    // The background comes before the padding in the modifier chain, so the 16dp horizontal inset
    // is also painted white.
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = heightPadding16)
            .testTag("StateBlock")
            .itemPosition(position),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(vertical = heightPadding12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title takes the full width with a 4dp gap below it and has no click handler.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = ComposeConstants.Value4.value.dp)
                    .testTag("Title"),
                textContentStyle = TextState.XSmall,
                color = colorTitle,
                text = item.title,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The state icon is drawn only when the state supplies one. An Unspecified tint
                // keeps the drawable's own colours.
                item.state.icon?.let { drawable ->
                    Icon(
                        imageVector = ImageVector.vectorResource(drawable),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = heightPadding8)
                            .testTag("Image"),
                        tint = Color.Unspecified)
                }

                // The weight makes the text take the row's leftover width, which pushes any info
                // icon to the end of the row.
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = heightPadding8).clickable {
                            // If the flag is already false, for example on a second tap within the
                            // debounce period, the tap is ignored.
                            if (enabledClick.value) {
                                // The flag is cleared before the callback runs. Changing it
                                // restarts the LaunchedEffect below, which starts the re-enable
                                // timer.
                                enabledClick.value = false
                                onTextClick()
                            }
                        }
                        .testTag("Text"),
                    textContentStyle = TextState.Default24,
                    color = colorText,
                    text = item.text,
                )

                // The info icon checks and clears the same flag, so it also blocks text clicks for
                // one debounce period. The icon is left out when the state has no iconInfo.
                item.state.iconInfo?.let { drawable ->
                    Icon(
                        imageVector = ImageVector.vectorResource(drawable),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable { if (enabledClick.value) { enabledClick.value = false;onInfoClick() } }
                            .testTag("InfoIcon"),
                        tint = Color.Unspecified)
                }
            }

            // When the tutorial text is empty, the tutorial line and its click target are not
            // composed at all.
            if (item.tutorial.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = heightPadding12)
                        .clickable { if (enabledClick.value) { enabledClick.value = false;onTutorialClick() } }
                        .testTag("Tutorial"),
                    textContentStyle = TextState.SmallMedium24,
                    color = colorTutorial,
                    text = item.tutorial,
                )
            }
        }
    }
    // Re-enables clicks once the debounce delay has passed
    LaunchedEffect(enabledClick.value){
        // The effect also runs when the flag is true, on first composition and right after it is
        // re-enabled. In those cases it returns at once and does not wait. Example: a tap sets the
        // flag to false, the effect restarts and waits DEBOUNCE, sets the flag to true, then
        // restarts and returns here.
        if(enabledClick.value) return@LaunchedEffect

        // If the block leaves composition during the wait, the coroutine is cancelled and the flag
        // is not set back.
        delay(DEBOUNCE)
        enabledClick.value = true
    }
}
