/*
 * Draws a thin horizontal progress bar in Compose: a full-width rounded track with a flat color,
 * holding a gradient fill whose width is the progress fraction of the track. Both overloads build
 * the same two nested boxes. The first takes its size and colors from fixed resources and
 * constants, while the second takes a caller modifier, corner radius, height and gradient colors.
 * Reading progress.value during composition makes the bar recompose whenever that State changes.
 */
package com.seldevex.dap.mobile.uikit.progressView

import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun Progress(progress: State<Float>) {
    // Keeps the State object from the first composition, so later recompositions that pass a
    // different State object still read this one.
    val rememberedProgress = remember { progress }
    val cornerRadius = ComposeConstants.Value40.value.dp
    val height = ComposeConstants.Value2.value.dp
    val progressBackgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    val startColor = ContextCompat.getColor(LocalContext.current, R.color.color_gradient_start)
    val endColor = ContextCompat.getColor(LocalContext.current, R.color.color_gradient_end)
    // The gradient is drawn inside the fill box, so it runs from startColor to endColor across the
    // filled part only.
    val brush = Brush.horizontalGradient(
        listOf(
            Color(startColor),
            Color(endColor)
            )
    )
    // The track is clipped before its background, so the gray takes the rounded shape, and its
    // height sets the thickness of the fill below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(cornerRadius)
            )
            .background(
                color = Color(progressBackgroundColor)
            )
            .height(
                height = height
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // fillMaxHeight matches the track height, and fillMaxWidth takes the progress fraction of
        // the track width, expected in 0..1; for example, 0.25 on a 200dp track gives a 50dp fill
        // anchored at the start edge.
        Box(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(cornerRadius)
                )
                .background(
                    brush = brush
                )
                .fillMaxHeight()
                .fillMaxWidth(rememberedProgress.value),
        )
    }
}

/**
 * Both default colors use the same resource, so without arguments the fill is one solid color; the
 * caller's modifier is applied before the track's own width, clip and background.
 */
@Composable
fun Progress(
    modifier: Modifier,
    cornerRadius: Dp,
    height: Dp,
    @ColorInt startColor: Int = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100),
    @ColorInt endColor: Int = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100),
    progress: State<Float>,
) {
    val rememberedProgress = remember { progress }
    val progressBackgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_20)
    val brush = Brush.horizontalGradient(
        listOf(
            Color(startColor),
            Color(endColor)
            )
    )
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(cornerRadius)
            )
            .background(
                color = Color(progressBackgroundColor)
            )
            .height(
                height = height
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(cornerRadius)
                )
                .background(
                    brush = brush
                )
                .fillMaxHeight()
                .fillMaxWidth(rememberedProgress.value),
        )
    }
}
