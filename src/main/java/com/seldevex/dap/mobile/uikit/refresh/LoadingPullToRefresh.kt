/*
 * Wraps content in a pull-to-refresh Box: the pull handlers keep a pull distance in pixels and a
 * target offset, and an animated copy of that offset shifts the content down over a loading
 * indicator placed at the top. The alias parameters for the refreshing state, the refresh callback
 * and the label are first reduced to one of each. Pulling past a fixed trigger distance and then
 * releasing calls the refresh callback, and every release that is not during a refresh animates
 * the pull distance back to zero. While refreshing, pulls are ignored and the content keeps its
 * shifted offset.
 */
package com.seldevex.dap.mobile.uikit.refresh

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoadingPullToRefresh(
    modifier: Modifier = Modifier,
    indicatorModifier: Modifier = Modifier,
    label: String = "",
    isRefreshing: State<Boolean>? = null,
    onRefresh: (() -> Unit)? = null,
    // Other names the callers use for the same inputs; the first non-null one wins.
    loading: State<Boolean>? = null,
    isLoading: State<Boolean>? = null,
    isRefreshingFlow: State<Boolean>? = null,
    isHintVisible: State<Boolean>? = null,
    refreshText: String? = null,
    onClick: (() -> Unit)? = null,
    onReloadClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // With no state passed under any name, a local state that stays false is used, so the
    // indicator never shows as loading and pulls are never blocked.
    val isRefreshing: State<Boolean> = isRefreshing ?: loading ?: isLoading ?: isRefreshingFlow ?: isHintVisible
        ?: remember { mutableStateOf(false) }
    val onRefresh: () -> Unit = onRefresh ?: onClick ?: onReloadClick ?: {}
    val label = refreshText ?: label
    val scope: CoroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Converted to pixels once, on first composition, using the density current at that time.
    val triggerDistance: Dp = remember { Dp(ComposeConstants.Value68.value) }
    val triggerPx: Float = remember { with(density) { triggerDistance.toPx() } }
    var currentDistance: MutableFloatState = remember { mutableFloatStateOf(0.0F) }
    val offset: MutableIntState = remember { mutableIntStateOf(0) }
    // The content moves only while refreshing or while pulled beyond the trigger, and otherwise
    // springs back to zero; during a refresh it holds the offset set by the last pull.
    val animatedOffset: Int by animateIntAsState(
        targetValue = if (isRefreshing.value || currentDistance.floatValue > triggerPx) offset.intValue else 0,
        animationSpec = spring(stiffness = 400.0F),
        label = "",
    )
    Box(
        modifier = modifier.pullRefresh(
            onRelease = { velocity: Float ->
                if (isRefreshing.value) {
                    // During a refresh, the release reports triggerPx as consumed fling velocity
                    // and leaves the pull distance unchanged.
                    triggerPx
                } else {
                    if (currentDistance.floatValue > triggerPx) onRefresh()
                    scope.launch {
                        animate(
                            initialValue = currentDistance.floatValue,
                            targetValue = 0.0F,
                            block = { value: Float, velocity: Float -> currentDistance.floatValue = value },
                        )
                    }
                    // Only a downward fling with some pull distance remaining is reported as
                    // consumed.
                    if (velocity > 0.0F && currentDistance.floatValue > 0.0F) velocity else 0.0F
                }
            },
            onPull = { dragAmount: Float ->
                if (isRefreshing.value) {
                    0.0F
                } else {
                    // The distance never goes below zero, so an upward drag consumes only what was
                    // pulled before: with 10 px pulled, a drag of -25 px consumes -10.
                    val newOffset: Float = ((currentDistance.floatValue + dragAmount).coerceAtLeast(0.0F))
                    val dragConsumed: Float = newOffset - currentDistance.floatValue
                    currentDistance.floatValue = newOffset
                    val isPastTrigger: Boolean = currentDistance.floatValue > triggerPx
                    offset.intValue = dragAmount.toInt() + if (isPastTrigger) 100 else 0
                    val newOffsetInt: Int = if (isPastTrigger) {
                        // Past the trigger, the offset is the trigger plus a tenth of this drag
                        // event: with triggerPx 200 and a 35 px drag this gives 200 + round(3.5) =
                        // 204.
                        triggerPx.roundToInt() + (dragAmount.roundToInt() * 0.1F).roundToInt()
                    } else {
                        if (isRefreshing.value) triggerPx.roundToInt() else 0
                    }
                    offset.intValue = newOffsetInt
                    // Only the clamped change is reported as consumed.
                    dragConsumed
                }
            },
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Placed first so the full-size content Box drawn after it covers it until the content
        // moves down.
        LoadingAnimation(
            modifier = indicatorModifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(),
            text = label,
            isLoading = isRefreshing.value,
        )
        Box(
            modifier = Modifier
                .offset { IntOffset(0, animatedOffset) }
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
