/*
 * Draws a toggle switch in Compose as a rounded track with a circular thumb on a Canvas, and keeps
 * its own on/off state. A tap flips that state, reports the new value through onCheckedChange, and
 * moves the thumb's target to the other end of the track. animateFloatAsState then eases the
 * thumb's pixel x toward that target, while the track color changes at once.
 */
package com.seldevex.dap.mobile.uikit.switches

import androidx.annotation.ColorRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun SwitcherComponent(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = {},
    width: Dp = ComposeConstants.Value42.value.dp,
    height: Dp = ComposeConstants.Value24.value.dp,
    padding: Dp = ComposeConstants.Value4.value.dp,
    @ColorRes color: Int = R.color.color_barney
) {
    val context = LocalContext.current
    val colorEnabled = ContextCompat.getColor(context, color)
    val colorDisabled = ContextCompat.getColor(context, R.color.color_gray)
    val colorThumb = ContextCompat.getColor(context, R.color.color_white_solid)

    // The state is seeded from checked on the first composition only. Remember has no key, so a
    // later checked value does not replace it, and only taps change it.
    val switchOn = remember { mutableStateOf(checked) }

    // With the defaults of 24dp height and 4dp padding, the radius is 12 - 4 = 8dp, which leaves
    // 4dp of track above and below the thumb.
    val thumbRadius = (height / 2) - padding;
    val switcherWidth = width
    val density = LocalDensity.current
    // Thumb center sits at the right or left end of the track
    val thumbTargetX = if (switchOn.value) {
        // With the defaults, the on position is 42 - 8 - 4 = 30dp.
        switcherWidth - thumbRadius - padding
    } else {
        // With the defaults, the off position is 8 + 4 = 12dp, so the thumb travels 18dp between
        // states.
        thumbRadius + padding
    }

    // The target is converted to pixels because the Canvas center offset is in pixels; each change
    // of switchOn gives a new target and restarts the animation.
    val animatedThumbX by animateFloatAsState(
        targetValue = with(density) { thumbTargetX.toPx() },
        label = ""
    )

    Canvas(
        modifier = modifier
            .size(width, height)
            .pointerInput(Unit) {
                detectTapGestures {
                    val newState = !switchOn.value
                    // The callback receives the new value before local state flips; a null
                    // callback is skipped, but the switch still toggles.
                    onCheckedChange?.invoke(newState)
                    switchOn.value = newState
                }
            }
    ) {
        drawRoundRect(
            color = if (switchOn.value) {
                Color(colorEnabled)
            } else {
                Color(colorDisabled)
            },
            cornerRadius = CornerRadius(16.dp.toPx(), 16.dp.toPx())
        )

        drawCircle(
            color = Color(colorThumb),
            radius = thumbRadius.toPx(),
            center = Offset(x = animatedThumbX, y = size.height / 2)
        )
    }

}
