/*
 * Draws an active bonus card: a rounded gradient box whose inner content depends on the bonus
 * state, inside the shared BonusViewBlock layout. BonusActiveBlock passes a condition panel as the
 * card content and a button block as its second slot, and forwards the click callbacks. A tap
 * anywhere on the card clears a remembered flag, and a LaunchedEffect keyed on that flag waits
 * DEBOUNCE and sets it back. BonusViewTasksBlock always shows the first task, adds a show/hide
 * toggle when there are more, and animates the remaining tasks in and out.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusesScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.BonusViewBlock
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE

import kotlinx.coroutines.delay

/**
 * The item supplies the gradient, state and tasks, and itemScreen supplies the toggle labels for
 * the task list. onItemClick is wrapped further down so the button block always reports this
 * card's item, whatever item it passes in.
 */
@Composable
fun BonusActiveBlock (
    item : BonusViewItem,
    itemScreen : BonusesScreenViewModelItem,
    onItemClick: ((BonusViewItem) -> Unit),
    onInfoClick: ((BonusViewItem) -> Unit)
){
    // The gradient runs top to bottom from item.startGradient to item.endGradient, each wrapped in
    // Compose Color as a packed color value.
    val brush = Brush.verticalGradient(
        listOf(
            Color(item.startGradient),
            Color(item.endGradient)
        )
    )
    // The color is looked up from resources through the current Context on each composition and
    // wrapped with Color where it is used.
    val colorWhite100 = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)

    // Spacing and radii come from the shared ComposeConstants values converted to dp, so sizes
    // stay consistent across screens.
    val dp8 = ComposeConstants.Value8.value.dp
	val dp4 = ComposeConstants.Value4.value.dp
    val dp100 = ComposeConstants.Value100.value.dp
    val dp16 = ComposeConstants.Value16.value.dp
    val dp112 = ComposeConstants.Value112.value.dp

    // Both are remembered so they survive recomposition. The interaction source is passed with a
    // null indication, so tapping the card shows no ripple.
    val interactionSourceClick = remember { MutableInteractionSource() }
    val enabledClick = remember { mutableStateOf(true) }

    Box(
        modifier = Modifier
			.heightIn(min = dp112)
			.background(
                brush = brush,
                shape = RoundedCornerShape(
                    size = dp16
                )
            )
            .clickable (
                interactionSource = interactionSourceClick,
                indication = null
            ) {
                // Clearing the flag changes the LaunchedEffect key below, which starts the
                // debounce wait.
                enabledClick.value = false
            }

        ,
        contentAlignment = Alignment.TopStart
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An Empty state gets 1f and every other state gets 0.5f. The value is named as an
            // alpha but is passed on as progressPartWeight.
            val conditionAlpha = when (item.state) {
                BonusState.Empty -> {
                    1f
                }

                else -> {
                    0.5f
                }
            }
            // BonusViewBlock takes two slots: content, which is the condition panel chosen below,
            // and blockContent, which is the button block with the wrapped item callback.
            BonusViewBlock(
                modifier = Modifier,
                item = item,
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dp8)

                        ,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The chosen state branch decides both the layout and whether tasks appear
                        // at all.
                        when (item.state) {
                            // In the Empty state the condition pill takes 0.6 of the row's width,
                            // and a spacer with weight 0.4 fills the rest. For example, a 300 dp
                            // row gives a 180 dp pill and a 120 dp gap. The 100 dp corner radius
                            // makes the pill ends fully round.
                            BonusState.Empty -> {
                                Column(
                                    modifier = Modifier
                                        .background(
                                            color = Color(colorWhite100),
                                            shape = RoundedCornerShape(
                                                size = dp100
                                            )
                                        )
                                        .padding(
                                            horizontal = dp8,
                                            vertical = dp4
                                        )
                                        .fillMaxWidth()
                                        .weight(0.6f)
                                    ,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    BonusViewConditionBlock(
                                        progressPartWeight = conditionAlpha,
                                        modifier = Modifier,
                                        item = item,
                                        status = BonusStatus.Active
                                    )
                                }
                                // Without this spacer, the pill's weight alone would still fill
                                // the whole remaining row.
                                Spacer(Modifier.weight(0.4f))
                            }

                            else -> {
                                // Every non-Empty state uses a full-width panel with 16 dp corners
                                // and stacks the task list under the condition.
                                Column(
                                    modifier = Modifier
                                        .background(
                                            color = Color(colorWhite100),
                                            shape = RoundedCornerShape(
                                                size = dp16
                                            )
                                        )
                                        .padding(
                                            horizontal = dp8,
                                            vertical = dp4
                                        )
                                        .fillMaxWidth()
                                    ,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    BonusViewConditionBlock(
                                        progressPartWeight = conditionAlpha,
                                        modifier = Modifier,
                                        item = item,
                                        status = BonusStatus.Active
                                    )
                                    BonusViewTasksBlock(
                                        modifier = Modifier,
                                        item = item,
                                        itemScreen = itemScreen
                                    )
                                }
                            }
                        }



                    }
                },
                blockContent = {
                    BonusButtonBlock(
                        item,
                        onItemClick = remember(onItemClick, item) {
                            { _: BonusViewItem ->
                                onItemClick(item)
                            }
                        },
                        onInfoClick = onInfoClick
                    )
                }
            )
        }

        // Re-enable clicks once the debounce delay has passed
        LaunchedEffect(enabledClick.value) {
            // The flag starts true, so on first composition the effect returns at once. Repeated
            // taps while it is false write the same value, so the key does not change and the
            // running wait is not restarted.
            if (enabledClick.value) return@LaunchedEffect
            // The wait suspends inside the effect's coroutine. If the block leaves composition
            // first, the coroutine is cancelled and the flag is never reset.
            delay(DEBOUNCE)
            enabledClick.value = true
        }
    }
}

/**
 * Renders the bonus task list. The first task is always visible, the others sit behind an expand
 * toggle, and a more-tasks block appears while the bonus is not yet complete. Nothing is drawn
 * when item.tasks is empty.
 */
@Composable
private fun BonusViewTasksBlock(
    modifier : Modifier,
    item : BonusViewItem,
    itemScreen : BonusesScreenViewModelItem
) {
    val dp8 = ComposeConstants.Value8.value.dp

    // color_black_120 marks a task row that has another row below it, and color_black_100 marks
    // the last visible row.
    val color120 = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    val color100 = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)

    // The list starts collapsed each time this block enters composition, so the label below starts
    // as itemScreen.buttonShow.
    val stateMoreTasks = remember { mutableStateOf(false) }
    // The label is kept in its own state and changed only in the toggle's onClick. A new
    // itemScreen does not change the shown text until the next toggle.
    val stateButton = remember { mutableStateOf(if (stateMoreTasks.value) itemScreen.buttonHide else itemScreen.buttonShow) }

    if (item.tasks.isNotEmpty()) {
        // first() is safe here only because of the isNotEmpty check above.
        val taskFirst = item.tasks.first()

        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toggle appears only when there is more than one task, so with a single task the
            // hidden list can never be opened.
            if (item.tasks.size > 1) {
                ActiveButton(
                    modifier = Modifier,
                    text = stateButton.value,
                    buttonState = ButtonState.SmallGray,
                    onClick = remember(itemScreen) {
                        {
                            // The expand flag flips first, and the label is then picked from the
                            // new value, so expanded shows buttonHide and collapsed shows
                            // buttonShow.
                            stateMoreTasks.value = !stateMoreTasks.value
                            stateButton.value =
                                if (stateMoreTasks.value) itemScreen.buttonHide
                                else itemScreen.buttonShow
                        }
                    }
                )
            }

            // The first task's dashed line shows only when more tasks exist. Its color is the "has
            // a row below" color while expanded and the "last row" color while collapsed.
            BonusViewTaskBlock(
                modifier = Modifier
                    .padding(top = dp8),
                isVisibleDashedLine = item.tasks.size > 1,
                color = if (stateMoreTasks.value) Color(color120) else Color(color100),
                item = taskFirst
            )
            // The remaining tasks expand and shrink vertically as the flag toggles.
            AnimatedVisibility(
                visible = stateMoreTasks.value,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // subList(1, size) is a view of every task after the first. With exactly one
                    // task it is empty.
                    val tasksOtherItems = item.tasks.subList(1, item.tasks.size)
                    // Only the final remaining task gets color100. For example, with four tasks
                    // there are three remaining, indices 0 and 1 get color120 and index 2 gets
                    // color100.
                    tasksOtherItems.forEachIndexed { i, taskItem ->
                        BonusViewTaskBlock(
                            modifier = Modifier,
                            isVisibleDashedLine = true,
                            color = if (i < tasksOtherItems.size - 1) Color(color120) else Color(color100),
                            item = taskItem
                        )
                    }
				}
            }
			// The more-tasks block is shown whenever the counts differ, for example conditionDone
			// 2 against conditionAll 5, and is hidden once they match.
			if (item.conditionAll != item.conditionDone) {
                BonusMoreTaskBlock(
                    item = item
                )
            }

		}
    }
}
