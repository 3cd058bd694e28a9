/*
 * Renders grouped tasks as a LazyColumn in which each map entry becomes a sticky header followed
 * by one TaskBlock row per task, and a progress indicator is added at the end while loadingBottom
 * is true. Two remembered keys are shared by all headers and are set from each header's measured
 * position: pinnedKey for a header above the top edge, and shadowedKey for one within a small
 * distance below it. The headers read those keys back to animate their background, shadow color
 * and elevation, so a move of one header restyles the others on the next frame. All click
 * callbacks pass unchanged to every TaskBlock.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

@Composable
fun TasksMainBlock(
    listState: LazyListState,
    loadingBottom: State<Boolean>,
    items: State<Map<String, List<TasksItem>>>,
    onItemClick: (TasksItem) -> Unit,
    onMainClick: (TasksItem) -> Unit,
    onAdditionalClick: (TasksItem) -> Unit,
    onBorderlessClick: (TasksItem) -> Unit,
    onFavoriteClick: (TasksItem) -> Unit,
    onReload: (TasksItem) -> Unit,
    onInstructionClick: (TasksItem) -> Unit
) {
    val white = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    // Only ever assigned a header key, so once set it keeps the last header that matched, until
    // another header replaces it.
    val shadowedKey = remember { mutableStateOf<String?>(null) }
    val pinnedKey = remember { mutableStateOf<String?>(null) }
    val solidWhite = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val shadowElevation = ComposeConstants.Value16.value.dp
    LazyColumn(
        modifier = Modifier
            .background(color = Color(white))
            .testTag("TasksList"),
        state = listState
    ) {
        // Running flat index of rows, counting each header plus its tasks; for groups of 3 and 2
        // tasks the headers get indices 0 and 4.
        var i = 0
        items.value.forEach { (key, value) ->
            val headerIndex = i
            i += 1 + value.size
            stickyHeader {
                // Threshold in pixels: a header whose top is less than 30 dp below the list top,
                // but not above it, counts as shadowed.
                val minY = getPxFromDp(ComposeConstants.Value30.value, LocalContext.current)
                // Zero threshold, so a header is pinned only when its y is negative, meaning it
                // has scrolled past the top.
                val pinnedMinY = getPxFromDp(ComposeConstants.Value0.value, LocalContext.current)
                // Solid white applies only to a pinned or shadowed header and only while the first
                // visible row is partly scrolled; at offset 0 every header falls back to plain
                // white.
                val bg = animateColorAsState(
                    if ((key == shadowedKey.value || key == pinnedKey.value) &&
                        listState.firstVisibleItemScrollOffset > 0
                    )
                        Color(solidWhite)
                    else Color(white),
                    label = "",
                    animationSpec = tween(durationMillis = 100, easing = LinearEasing)
                )
                // Shadow color and elevation depend only on shadowedKey, so a pinned header that
                // is not also shadowed draws no shadow.
                val headerShadowColor = animateColorAsState(
                    targetValue = if (key == shadowedKey.value)
                        Color.Black.copy(alpha = 0.08f) else Color.Transparent,
                    label = "",
                    animationSpec = tween(durationMillis = 100, easing = LinearEasing)
                )
                val headerShadowElevation =
                    animateDpAsState(
                        targetValue = if (key == shadowedKey.value) shadowElevation else 0.dp,
                        label = "",
                        animationSpec = tween(durationMillis = 100, easing = LinearEasing)
                    )
                TaskHeaderBlock(
                    modifier = Modifier
                        .itemPosition(headerIndex)
                        .onGloballyPositioned { coordinates ->
                            // Remember the header that has reached the top, or the one approaching it
                            if (coordinates.positionInParent().y < pinnedMinY) {
                                pinnedKey.value = key
                            } else if (coordinates.positionInParent().y < minY) {
                                shadowedKey.value = key
                            }
                        }
                        .shadow(
                            elevation = headerShadowElevation.value,
                            spotColor = headerShadowColor.value
                        )
                        .background(color = bg.value),
                    item = key
                )
            }
            // The index is ignored; each task is drawn the same way whatever its position.
            itemsIndexed(value) { _, item ->
                TaskBlock(
                    item = item,
                    onItemClick = onItemClick,
                    onMainClick = onMainClick,
                    onAdditionalClick = onAdditionalClick,
                    onBorderlessClick = onBorderlessClick,
                    onFavoriteClick = onFavoriteClick,
                    onReload = onReload,
                    onInstructionClick = onInstructionClick
                )
            }
        }
        // Read from State, so toggling loadingBottom adds or removes the trailing spinner row
        // after all groups.
        if (loadingBottom.value)
            item { CircularProgress() }
    }
}
