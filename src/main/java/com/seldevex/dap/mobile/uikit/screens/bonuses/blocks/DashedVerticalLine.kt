/*
 * Draws a vertical dashed line down the left edge of its canvas, using the canvas's own height as
 * the length. Dash, gap and stroke width can be set by the caller.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.blocks

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun DashedVerticalLine(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    strokeWidth: Dp = ComposeConstants.Value1.value.dp,
    dashLength: Dp = ComposeConstants.Value4.value.dp,
    gapLength: Dp = ComposeConstants.Value4.value.dp
) {
    Canvas(
        modifier = modifier
    ) {
        // The stroke is centered on x = 0, so half of its width lies left of the canvas's left
        // edge.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            strokeWidth = strokeWidth.toPx(),
            cap = StrokeCap.Butt,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(
                    dashLength.toPx(),
                    gapLength.toPx()
                ),
                phase = 0f,
            )
        )
    }
}
