/*
 * Wraps Compose AnimatedVisibility in three preset show/hide transitions and adds a
 * scroll-direction check for lazy lists. Two wrappers show their content only while the given
 * MutableState<Boolean> is false, and the button wrapper follows a plain visible flag. The scroll
 * check keeps the last seen first-item index and offset in remembered state and compares each new
 * position against them.
 */
package com.seldevex.dap.mobile.uikit.utils.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

@Composable
fun AnimationVisibility(isFocus: MutableState<Boolean>, content: @Composable () -> Unit) {
    // Each tween waits 200 ms and then runs for 100 ms, so both showing and hiding finish about
    // 300 ms after isFocus changes.
    AnimatedVisibility(
        visible = !isFocus.value,
        enter = fadeIn(
            initialAlpha = 0f, animationSpec = tween(
                durationMillis = 100, delayMillis = 200, easing = LinearOutSlowInEasing
            )
        ) + slideInVertically(
            animationSpec = tween(
                durationMillis = 100, delayMillis = 200, easing = LinearOutSlowInEasing
            )
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 100, delayMillis = 200, easing = LinearOutSlowInEasing
            ), targetAlpha = 0f
        ) + slideOutVertically(
            animationSpec = tween(
                durationMillis = 100, delayMillis = 200, easing = LinearOutSlowInEasing
            )
        ),
    ) {
        content()
    }
}

@Composable
fun AnimationVisibilityButton(visible: Boolean, content: @Composable () -> Unit) {
    // The slide offsets are in pixels: content enters from 100 px below its place and exits by
    // moving 200 px down, while both fades use their default specs.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier,
        enter = fadeIn() + slideIn(
            animationSpec = tween(
                durationMillis = 100, easing = LinearOutSlowInEasing
            )
        ) { IntOffset(0, 100) },
        exit = fadeOut() + slideOut(
            animationSpec = tween(
                durationMillis = 100, easing = LinearOutSlowInEasing
            )
        ) { IntOffset(0, 200) })
    {
        content()
    }
}

@Composable
fun AnimationVisibilitySlide(isFocus: MutableState<Boolean>, content: @Composable () -> Unit) {
    // The slide has no delay but the fade waits 200 ms, so on enter the content slides in from one
    // full width to the right while it is still invisible and then fades in. On exit it slides out
    // fully visible and only then fades.
    AnimatedVisibility(
        visible = !isFocus.value,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 100, delayMillis = 200, easing = LinearOutSlowInEasing,
            ), initialAlpha = 0f
        ) + slideInHorizontally(
            animationSpec = tween(
                durationMillis = 100, delayMillis = 0, easing = LinearOutSlowInEasing
            ),
            initialOffsetX = { it }
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 100, delayMillis = 200, easing = LinearOutSlowInEasing
            ), targetAlpha = 0f
        ) + slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 100, delayMillis = 0, easing = LinearOutSlowInEasing
            ),
            targetOffsetX = { it }
        ),
    ) {
        content()
    }
}

@Composable
fun LazyListState.isScrollingUp(): Boolean {
    // Keying on this resets the stored position when a different LazyListState is passed in.
    var previousIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    var previousScrollOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        // The index comparison takes precedence and offsets are compared only within the same
        // first item. For example, index 3→2 gives true; at the same index, offset 40→25 gives
        // true and 25→40 gives false. Equal values also count as up, so an unchanged list reports
        // true.
        derivedStateOf {
            if (previousIndex != firstVisibleItemIndex) {
                previousIndex > firstVisibleItemIndex
            } else {
                previousScrollOffset >= firstVisibleItemScrollOffset
            }.also {
                // Storing the current position here makes the next read compare against the latest
                // position, not the starting one.
                previousIndex = firstVisibleItemIndex
                previousScrollOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}
