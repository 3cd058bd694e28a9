/*
 * Draws a row of story progress segments and animates the current one from empty to full over
 * duration, then calls onFinished. The shared paused flag drives one remembered Animatable:
 * pausing stops it in place, and resuming animates only the remaining fraction.
 */
package com.seldevex.dap.mobile.uikit.storyPlayer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
internal fun StoryPlayerProgressBar(
    segmentCount: Int,
    currentIndex: Int,
    duration: Long,
    paused: MutableState<Boolean>,
    onFinished: () -> Unit,
) {
    // Progress of the current segment from 0 to 1, remembered so it survives pauses and
    // recompositions.
    val percent = remember { Animatable(0f) }
    // Keyed on the pause flag, so each toggle cancels the running coroutine and starts a new one;
    // a cancelled animateTo throws before reaching onFinished.
    LaunchedEffect(paused.value) {
        if (paused.value) {
            percent.stop()
        } else {
            // The tween covers only what is left: with duration 5000 and a pause at 0.4, resuming
            // animates for (1 - 0.4) * 5000 = 3000 ms.
            percent.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = ((1f - percent.value) * duration).toInt(),
                    easing = LinearEasing
                )
            )
            // Reached only when the animation gets to 1 without being stopped or cancelled.
            onFinished()
        }
    }
    Row(
        modifier = Modifier
            .padding(horizontal = ComposeConstants.Value16.value.dp)
            .padding(top = ComposeConstants.Value24.value.dp)
            .testTag("StoriesPageProgress"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Positions run from 1 to segmentCount, so currentIndex is compared as a 1-based index;
        // equal weights split the width evenly.
        for (it in 1..segmentCount) {
            Row(
                modifier = Modifier
                    .height(4.dp)
                    .clip(RoundedCornerShape(ComposeConstants.Value40.value.dp))
                    .weight(1f)
                    .background(Color.White.copy(0.5f)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxHeight()
                        // The current segment fills with the progress, earlier segments are full.
                        .let { segmentModifier ->
                            if (it == currentIndex) {
                                // Reading percent.value here recomposes the bar on each animation
                                // frame.
                                segmentModifier.fillMaxWidth(percent.value)
                            } else if (it < 0 || it > currentIndex) {
                                // Later segments get no fill width, so only the dimmed track
                                // shows.
                                segmentModifier
                            } else {
                                segmentModifier.fillMaxWidth(1f)
                            }
                        }
                ) {}
            }
            // Gaps go only between segments, with none after the last.
            if (it != segmentCount) {
                Spacer(modifier = Modifier.width(ComposeConstants.Value6.value.dp))
            }
        }
    }
}
