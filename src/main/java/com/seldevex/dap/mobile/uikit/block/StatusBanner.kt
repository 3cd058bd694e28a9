/*
 * Draws a full-width rounded banner whose background color, text color and trailing icon all come
 * from the given state, with text on the left filling the space the icon leaves. Taps are
 * debounced: a tap clears a remembered flag and calls onClick, further taps are ignored, and an
 * effect keyed on that flag waits DEBOUNCE and sets it back. The height option changes only the
 * inner vertical padding.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.block.state.StatusBannerHeightState
import com.seldevex.dap.mobile.uikit.block.state.StatusBannerState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE

import kotlinx.coroutines.delay

@Composable
fun StatusBanner(
        text: String,
        state: StatusBannerState,
        lines: Int = 1,
        paddingTop: Float = ComposeConstants.Value16.value,
        paddingBottom: Float = ComposeConstants.Value16.value,
        testTag: String = "banner",
        onClick: () -> Unit,
        height: StatusBannerHeightState = StatusBannerHeightState.Normal
) {
    val horizontalPadding = ComposeConstants.Value16.value.dp
    val radius = ComposeConstants.Value4.value.dp
    val topPadding = paddingTop.dp
    val bottomPadding = paddingBottom.dp
    // Small gives Value8 of inner vertical padding and Normal gives Value16, while the outer top
    // and bottom gaps come separately from paddingTop and paddingBottom.
    val verticalPadding =
            when (height) {
                StatusBannerHeightState.Small -> ComposeConstants.Value8.value.dp
                StatusBannerHeightState.Normal -> ComposeConstants.Value16.value.dp
            }
    // state.color and state.textColor are color resource IDs, resolved here against the current
    // context into ARGB ints that are then wrapped in Color.
    val color = ContextCompat.getColor(LocalContext.current, state.color)
    val textColor = ContextCompat.getColor(LocalContext.current, state.textColor)
    // remember keeps the flag across recompositions, and it starts true so the first tap always
    // goes through.
    var enabledClick by remember { mutableStateOf(value = true) }
    Box(
        modifier =
            Modifier.fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    top = topPadding,
                    end = horizontalPadding,
                    bottom = bottomPadding
                )
                .background(color = Color(color), RoundedCornerShape(radius))
                .clickable {
                    // The flag is cleared before onClick runs, so a second tap inside the delay
                    // finds it false and is dropped; the change of key also starts the effect
                    // below.
                    if (enabledClick) {
                        enabledClick = false
                        onClick()
                    }
                }
                .testTag(testTag),
        contentAlignment = Alignment.TopStart
    ) {
        // Inner horizontal padding reuses the 16 outer margin, so the text starts 16 + 16 = 32 dp
        // from the banner's parent edge.
        Row(
            modifier =
                Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text whatever width remains after the spacer and icon, so the
            // icon keeps its size beside long text.
            TextContent(
                modifier = Modifier.weight(weight = 1f),
                state = TextState.Default24,
                text = text,
                color = textColor,
                lines = lines
            )
            Spacer(modifier = Modifier.width(width = horizontalPadding))
            // Color.Unspecified leaves the vector's own colors untouched instead of applying a
            // tint.
            Icon(
                imageVector = ImageVector.vectorResource(state.icon),
                contentDescription = "drawable icons",
                tint = Color.Unspecified
            )
        }
    }
    // Re-enables clicking once the debounce delay has passed.
    LaunchedEffect(enabledClick) {
        // On first composition and after the reset the key is true, so the effect returns at once
        // and waits only while clicks are blocked.
        if (enabledClick) return@LaunchedEffect
        delay(DEBOUNCE)
        enabledClick = true
    }
}
