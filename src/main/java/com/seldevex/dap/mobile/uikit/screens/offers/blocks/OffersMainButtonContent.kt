/*
 * Draws a full-width strip with a background taken from the color_black_10 resource and a
 * MediumPurple button at its top-start corner. A click on the button calls onChange directly. The
 * caller's modifier comes before the background and the width, so any padding or size it sets sits
 * outside the coloured area.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OffersMainButtonContent(
    modifier: Modifier = Modifier,
    button: String,
    onChange: () -> Unit = {},
) {
    // Start, end and bottom use the Value16 constant, while the top uses Value24, so the button's
    // distance from the strip's top edge is set on its own.
    val screenPadding = Dp(value = ComposeConstants.Value16.value)
    val buttonPadding = Dp(value = ComposeConstants.Value24.value)

    Box(
        modifier = modifier
            .background(
                color = Color(
                    color = ContextCompat.getColor(
                        LocalContext.current,
                        R.color.color_black_10,
                    ),
                ),
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        ActiveButton(
            modifier = Modifier.padding(
                start = screenPadding,
                top = buttonPadding,
                end = screenPadding,
                bottom = screenPadding,
            ),
            text = button,
            buttonState = ButtonState.MediumPurple,
            onClick = onChange,
        )
    }
}
