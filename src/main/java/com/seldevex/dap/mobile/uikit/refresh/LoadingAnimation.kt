/*
 * Composable that shows a circular progress indicator or a small dark gray text label inside a
 * fixed-height box scaled by a spring animation. The indicator is shown while isLoading is true,
 * and also whenever text is empty. Otherwise the text is shown centered in the box.
 */
package com.seldevex.dap.mobile.uikit.refresh

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun LoadingAnimation(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean,
) {
    // The target is fixed at 1f, so the initial and resting values are both 1f. The bouncy spring
    // with damping 0.2 only takes effect if the target changes.
    val scaleAnimated by animateFloatAsState(
        targetValue = 1f,
        animationSpec =
        spring(
            dampingRatio = 0.2f,
        ),
        label = "",
    )

    val contentScale: Modifier =
        modifier
            .scale(scaleAnimated)
            .height(ComposeConstants.Value68.value.dp)
            .fillMaxHeight()

    Box(
        modifier = contentScale,
        contentAlignment = Alignment.TopStart,
    ) {
        // Example: with isLoading false and text "", the progress indicator still shows, because
        // empty text is treated like loading.
        when {
            (isLoading || text.isEmpty()) -> {
                CircularProgress()
            }

            else -> {
                // Modifier.align(Center) overrides the box's TopStart alignment for the text only.
                // The progress indicator stays at the top start.
                TextContent(
                    modifier = Modifier.align(Alignment.Center),
                    state = TextState.Small,
                    textColor =
                    ContextCompat.getColor(
                        LocalContext.current,
                        R.color.color_gray_dark,
                    ),
                    message = text,
                )
            }
        }
    }
}
