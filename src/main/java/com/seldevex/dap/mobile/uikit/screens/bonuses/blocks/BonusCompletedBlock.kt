/*
 * Draws the card for a completed bonus in Jetpack Compose. BonusCompletedBlock builds a rounded,
 * clickable box around BonusViewBlock and fills its bottom slot with a white condition panel.
 * Clicks pass through a debounce flag that a LaunchedEffect resets after DEBOUNCE. For any state
 * other than Empty, the panel also holds BonusViewTasksBlock. That block's toggle button flips a
 * remembered show flag, which drives an animated task list and calls onTasksShow on each expand.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.blocks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTaskStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusesScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.BonusViewBlock
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

/**
 * Renders one completed bonus card and forwards taps to onItemClick at most once per DEBOUNCE
 * window. onTasksShow is only handed down to the task toggle.
 */
@Composable
fun BonusCompletedBlock(
    item: BonusViewItem,
    itemScreen: BonusesScreenViewModelItem,
    onItemClick: (BonusViewItem) -> Unit,
    onTasksShow: () -> Unit
) {
    // Resource colors are resolved through the current Context on every composition and wrapped in
    // Color below: a 20% black card background and a white panel background.
    val colorBg = ContextCompat.getColor(LocalContext.current, R.color.color_black_20)
    val colorActiveBg = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)

    // The ComposeConstants values become dp sizes: 8 and 4 for panel padding, 100 for a
    // pill-shaped corner, 16 for the card and panel corners, and 112 for the minimum card height.
    val valuePadding = ComposeConstants.Value8.value.dp
    val valuePaddingSmall = ComposeConstants.Value4.value.dp
    val valueCorner = ComposeConstants.Value100.value.dp
    val valueCornerBig = ComposeConstants.Value16.value.dp
    val valueHeight = ComposeConstants.Value112.value.dp

    // The remembered interaction source, together with indication = null on clickable, gives the
    // card no press ripple.
    val interaction = remember { MutableInteractionSource() }
    val debounceEnabled = remember { mutableStateOf(true) }
    // The handler is rebuilt only when onItemClick or item changes. It reads the same remembered
    // debounceEnabled state on every build. The first tap sets the flag to false and calls
    // onItemClick, and further taps do nothing until the LaunchedEffect below sets it back to
    // true.
    val clickHandler = remember(onItemClick, item) {
        {
            if (debounceEnabled.value) {
                debounceEnabled.value = false
                onItemClick(item)
            }
        }
    }

    // Only BonusState.Empty gets full opacity (1f). Every other state is passed as 0.5f to
    // BonusViewConditionBlock.
    val alpha = when (item.state) {
        BonusState.Empty -> 1f
        else -> 0.5f
    }

    Box(
        modifier = Modifier
            .heightIn(min = valueHeight)
            .background(color = Color(colorBg), shape = RoundedCornerShape(valueCornerBig))
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClick = clickHandler
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The item and a bottom content lambda are passed positionally, and the last lambda
            // argument is left empty.
            BonusViewBlock(
                modifier = Modifier,
                item = item,
                {
                    // Bottom bonus block
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = valuePadding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The Empty state gets a condition-only panel with pill corners at 0.8
                        // weight, padded by a 0.2-weight spacer. Any other state gets a full-width
                        // panel with 16 dp corners that also lists the tasks.
                        when {
                            item.state == BonusState.Empty -> {
                                Column(
                                    modifier = Modifier
                                        .background(
                                            color = Color(colorActiveBg),
                                            shape = RoundedCornerShape(valueCorner)
                                        )
                                        .padding(
                                            horizontal = valuePadding,
                                            vertical = valuePaddingSmall
                                        )
                                        .fillMaxWidth()
                                        .weight(0.8f),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Bonus condition block
                                    BonusViewConditionBlock(
                                        alpha,
                                        Modifier,
                                        item,
                                        BonusStatus.Completed
                                    )
                                }

                                // Right div
                                Spacer(
                                    modifier = Modifier
                                        .weight(0.2f)
                                )
                            }
                            else -> {
                                Column(
                                    modifier = Modifier
                                        .background(
                                            color = Color(colorActiveBg),
                                            shape = RoundedCornerShape(valueCornerBig)
                                        )
                                        .padding(
                                            horizontal = valuePadding,
                                            vertical = valuePaddingSmall
                                        )
                                        .fillMaxWidth(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Bonus condition block
                                    BonusViewConditionBlock(
                                        alpha,
                                        Modifier,
                                        item,
                                        BonusStatus.Completed
                                    )

                                    // Tasks
                                    BonusViewTasksBlock(
                                        modifier = Modifier,
                                        item = item,
                                        itemScreen = itemScreen,
                                        onTasksShow = onTasksShow
                                    )
                                }
                            }
                        }
                    }
                },
                {}
            )
        }

        // Debounce: re-enable clicks after the delay
        LaunchedEffect(debounceEnabled.value) {
            // The effect restarts whenever the flag changes. When it turns false, the effect waits
            // DEBOUNCE and then restores true. That change restarts the effect once more, but this
            // check makes the restart do nothing.
            if (!debounceEnabled.value) {
                delay(DEBOUNCE)
                debounceEnabled.value = true
            }
        }
    }
}

/**
 * Shows a toggle button and an expandable list of the bonus tasks, and renders nothing when
 * item.tasks is empty.
 */
@Composable
private fun BonusViewTasksBlock(
    modifier: Modifier,
    item: BonusViewItem,
    itemScreen: BonusesScreenViewModelItem,
    onTasksShow: () -> Unit
) {
    val show = remember { mutableStateOf(false) }
    // Because show starts false, the label starts as itemScreen.buttonShow. It is remembered
    // without keys, so only the click handler changes it afterwards.
    val showLabel = remember { mutableStateOf(if (show.value) itemScreen.buttonHide else itemScreen.buttonShow) }

    if (item.tasks.isNotEmpty()) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Button
            if (item.tasks.size > 1) {
                // The toggle button is composed only when there are at least two tasks. The
                // handler is rebuilt only when itemScreen or onTasksShow changes, and the show and
                // showLabel state objects it writes stay the same.
                val buttonHandler = remember(itemScreen, onTasksShow) {
                    {
                        // The flag is flipped first so that the label and the callback both see
                        // the new value. onTasksShow fires only on expand and not on collapse.
                        show.value = !show.value
                        showLabel.value =
                            if (show.value) itemScreen.buttonHide else itemScreen.buttonShow

                        if (show.value) {
                            onTasksShow()
                        }
                    }
                }
                ActiveButton(
                    modifier = Modifier,
                    text = showLabel.value,
                    state = ButtonState.SmallGray,
                    onClick = buttonHandler
                )
            }

            // Tasks list
            AnimatedVisibility(
                visible = show.value,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // The task list is composed only while show is true, and its appearance and
                // removal are animated with a vertical expand and shrink.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val tasks = item.tasks
                    // Both colors are resolved for every task, but only one is used: tasks before
                    // the last use lineColor, and the last task uses lastColor.
                    tasks.forEachIndexed { index, task ->
                        val status = task.status
                        // Color for all tasks except the last one
                        val lineColor = when (status) {
                            // This when has no else branch, so it must cover every BonusTaskStatus
                            // value. A new status would need a branch here and in lastColor.
                            BonusTaskStatus.Completed -> ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
                            BonusTaskStatus.Cancelled -> ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
                        }
                        // Color for the last task
                        val lastColor = when (task.status) {
                            BonusTaskStatus.Completed -> ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                            BonusTaskStatus.Cancelled -> ContextCompat.getColor(LocalContext.current, R.color.color_red_80)
                        }
                        // The dashed line is hidden only on the last task, and only when
                        // conditionAll equals conditionDone. For example, with 3 tasks and all
                        // conditions done, index 2 gets no line and indexes 0 and 1 keep theirs.
                        // When conditions remain, every task keeps its line, leading into the
                        // more-tasks block. For tasks [Completed, Cancelled], index 0 gets
                        // color_black_120 and index 1 gets color_red_80.
                        BonusViewTaskBlock(
                            modifier = Modifier,
                            isVisibleDashedLine = !(item.conditionAll == item.conditionDone && index >= tasks.size - 1),
                            color = if (index < tasks.size - 1) Color(lineColor) else Color(lastColor),
                            item = task
                        )
                    }

                    // More tasks
                    if (item.conditionAll != item.conditionDone) {
                        // When conditionAll and conditionDone differ, this extra block is appended
                        // after the listed tasks, inside the same animated column.
                        BonusMoreTaskBlock(item = item)
                    }
                }
            }
        }
    }
}
