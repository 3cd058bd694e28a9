/*
 * Draws one task card from a TasksItem: a type badge with a favourite toggle, a brand row with an
 * optional logo and a live timer badge, the name, the sums, the time text, a struck-through sum
 * with its difference, the address with distance, and up to four optional buttons. TaskBlock
 * stacks the private helpers from top to bottom. Each helper reads only the item and reports taps
 * through callbacks that TaskBlock binds to that same item. The timer keeps remembered state keyed
 * on item fields, so a new item from the caller resets it, and it asks the caller to reload when a
 * tick threshold is reached.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.blocks

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskActivityState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.date.getDays
import com.seldevex.dap.mobile.uikit.utils.date.getHours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay

/**
 * Each callback receives the same item it was drawn from, so the caller never has to track which
 * card was tapped. Optional sections and buttons are shown only when their strings are non-empty,
 * and hidden otherwise.
 */
@Composable
fun TaskBlock(
    item: TasksItem,
    onItemClick: (TasksItem) -> Unit,
    onMainClick: (TasksItem) -> Unit,
    onAdditionalClick: (TasksItem) -> Unit,
    onBorderlessClick: (TasksItem) -> Unit,
    onFavoriteClick: (TasksItem) -> Unit,
    onReload: (TasksItem) -> Unit,
    onInstructionClick: (TasksItem) -> Unit
) {
    val value16 = ComposeConstants.Value16.value.dp
    val value12 = ComposeConstants.Value12.value.dp
    val value8 = ComposeConstants.Value8.value.dp
    val value3 = ComposeConstants.Value3.value.dp
    val value20 = ComposeConstants.Value20.value.dp
    // Colours are resolved through ContextCompat from the current Context on every recomposition,
    // as ARGB ints that are later wrapped in Color.
    val white100 = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val black140 = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val black100 = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    // Modifier order matters here. The outer bottom padding of 8 sits outside the white rounded
    // background and spaces the cards apart. The 16 padding sits inside it. The clickable is
    // applied after that padding, so only the inner content area reacts to taps. With indication
    // null, no ripple is drawn.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(bottom = value8)
            .background(Color(white100), RoundedCornerShape(value20))
            .padding(value16)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onItemClick(item) }
            )
    ) {
        TextTypeContent(item = item, onFavoriteClick = { onFavoriteClick(item) })
        TextBrandContent(item = item, onReload = { onReload(item) })
        TextContent(
            content = item.name,
            textState = TextState.SiriusTextFieldsLarge,
            modifier = Modifier.fillMaxWidth().padding(top = value8),
            textColor = black140,
            maxLines = 2
        )
        // Bottom alignment makes the smaller sumAll text line up with the bottom of the large sum.
        // Its extra bottom padding of 3 nudges it toward the larger text's baseline.
        Row(
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.fillMaxWidth()
        ) {
            TextContent(
                content = item.sum,
                textState = TextState.SiriusH2,
                modifier = Modifier.wrapContentWidth().padding(top = value8),
                textColor = black140
            )
            if (item.sumAll.isNotEmpty()) {
                // weight(1f) gives sumAll all the width left after the main sum, which only wraps
                // its own content.
                TextContent(
                    content = item.sumAll,
                    textState = TextState.SiriusButtonsMedium,
                    modifier = Modifier.weight(1f).padding(start = value12, bottom = value3),
                    textColor = black100,
                )
            }
        }
        if (item.timeAll.isNotEmpty()) {
            TextContent(
                content = item.timeAll,
                textState = TextState.SiriusTextFieldsMedium,
                modifier = Modifier.fillMaxWidth().padding(top = value8),
                textColor = black140,
                maxLines = 2
            )
        }
        // TextSumContent and TextDistanceContent manage their own visibility: the sum row needs a
        // non-empty sumDiff, and the address row always shows.
        TextSumContent(item = item)
        TextDistanceContent(item = item)
        // The buttons follow a fixed order: main, instruction, additional, then borderless. Each
        // appears only with a non-empty label and sits 12 below the element above it.
        if (item.mainButton.isNotEmpty()) {
            ActiveButton(
                content = item.mainButton,
                modifier = Modifier.padding(top = value12),
                buttonState = ButtonState.Normal,
                onClick = {
                    onMainClick(item)
                }
            )
        }
        if (item.instructionButton.isNotEmpty()) {
            ActiveButton(
                content = item.instructionButton,
                modifier = Modifier.padding(top = value12),
                buttonState = ButtonState.NormalLightPurple,
                onClick = {
                    onInstructionClick(item)
                }
            )
        }
        if (item.additionalButton.isNotEmpty()) {
            BorderButton(
                text = item.additionalButton,
                modifier = Modifier.padding(top = value12),
                state = ButtonState.Normal,
                onClick = {
                    onAdditionalClick(item)
                }
            )
        }
        if (item.borderlessButton.isNotEmpty()) {
            BorderlessButton(
                content = item.borderlessButton,
                modifier = Modifier.padding(top = value12),
                buttonState = ButtonState.NormalRed,
                onClick = {
                    onBorderlessClick(item)
                }
            )
        }
    }
}

/**
 * Draws the task-type chip on the left and the favourite star on the right. Both use
 * state-dependent colours.
 */
@Composable
private fun TextTypeContent(item: TasksItem, onFavoriteClick: () -> Unit) {
    val value8 = ComposeConstants.Value8.value.dp
    val value4 = ComposeConstants.Value4.value.dp
    val value24 = ComposeConstants.Value24.value.dp
    // The seven finished or cancelled states take the chip colours defined on their own
    // activityState. Every other state falls back to the fixed purple pair below.
    val background = when (item.activityState) {
        TaskActivityState.Approved,
        TaskActivityState.Completed,
        TaskActivityState.Adjusted,
        TaskActivityState.Disputed,
        TaskActivityState.Compensation,
        TaskActivityState.CancelledClient,
        TaskActivityState.CancelledUser,
        -> {
            ContextCompat.getColor(LocalContext.current, item.activityState.timeBackgroundColor)
        }

        else -> ContextCompat.getColor(LocalContext.current, R.color.color_purple_10)
    }
    val textColor = when (item.activityState) {
        TaskActivityState.Approved,
        TaskActivityState.Completed,
        TaskActivityState.Adjusted,
        TaskActivityState.Disputed,
        TaskActivityState.Compensation,
        TaskActivityState.CancelledClient,
        TaskActivityState.CancelledUser,
        -> {
            ContextCompat.getColor(LocalContext.current, item.activityState.timeColor)
        }

        else -> ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    }
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .background(Color(background), RoundedCornerShape(value8))
        ) {
            TextContent(
                content = item.taskType,
                textState = TextState.XSSmallMedium,
                modifier = Modifier.wrapContentWidth().padding(horizontal = value8, vertical = value4),
                textColor = textColor
            )
        }
        // The weighted spacer pushes the favourite icon to the far end of the row, whatever the
        // chip width.
        Spacer(modifier = Modifier.weight(1f))
        // The icon and its tint both switch on taskFavorite. On means the filled icon in purple;
        // off means the outline icon in grey.
        val favoriteIcon = if (item.taskFavorite) {
            R.drawable.ic_menu_favorite_on
        } else {
            R.drawable.ic_menu_favorite_off
        }
        val favoriteColor = if (item.taskFavorite) {
            ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
        } else {
            ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
        }
        // Tapping the star only calls back; the icon changes only when the caller supplies an item
        // with a new taskFavorite.
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onFavoriteClick() }
                )
        ) {
            Image(
                ImageVector.vectorResource(id = favoriteIcon),
                contentDescription = "",
                modifier = Modifier.size(value24),
                colorFilter = ColorFilter.tint(Color(favoriteColor))
            )
        }
    }
}

/**
 * Lays out the brand row: an optional round logo, the brand name, then the timer badge from
 * TextTimeContent.
 */
@Composable
private fun TextBrandContent(item: TasksItem, onReload: () -> Unit) {
    val value16 = ComposeConstants.Value16.value.dp
    val value8 = ComposeConstants.Value8.value.dp
    val value12 = ComposeConstants.Value12.value.dp
    val value24 = ComposeConstants.Value24.value.dp
    val black140 = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(top = value12)
    ) {
        // The loader is called only for a non-empty URL, and its current value is read. If the URL
        // is empty or that value is null, no logo is drawn and the text starts at the row's edge.
        val imageBrand = if (item.taskBrandImage.isNotEmpty()) {
            ComposeImageViewLoader.loadImageWithAuth(url = item.taskBrandImage).value
        } else {
            null
        }
        imageBrand?.let {
            Image(
                modifier = Modifier.padding(end = value8).size(value24).clip(CircleShape),
                bitmap = it.asImageBitmap(),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        }
        // weight(1f) lets the brand name fill the space between the logo and the timer badge. The
        // end padding of 16 keeps it off the badge, and maxLines 2 caps its height.
        TextContent(
            content = item.taskBrand,
            textState = TextState.SiriusTextFieldsLarge,
            textAlign = AlignState.Start,
            modifier = Modifier.fillMaxWidth().padding(end = value16).weight(1f),
            textColor = black140,
            maxLines = 2
        )
        TextTimeContent(item = item,
            actionReload = {
                onReload()
            }
        )
    }
}

/**
 * Shows a clock badge whose text is updated once a minute while the card is composed. It counts
 * down for the start and default states and counts up for the other active states.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun TextTimeContent(item: TasksItem, actionReload: () -> Unit) {
    val value8 = ComposeConstants.Value8.value.dp
    val value4 = ComposeConstants.Value4.value.dp
    val value12 = ComposeConstants.Value12.value.dp
    // The badge colours come from activityState for every state, unlike the type chip, which uses
    // purple for active states.
    val timeBackground = ContextCompat.getColor(LocalContext.current, item.activityState.timeBackgroundColor)
    val timeColor = ContextCompat.getColor(LocalContext.current, item.activityState.timeColor)
    val context = LocalContext.current
    // ticks is re-created from item.ticks only when ticks or ticksStop change. If only
    // activityState changes, the counter keeps its already-advanced value.
    val ticks = remember(item.ticks, item.ticksStop) { mutableIntStateOf(item.ticks) }
    // Finished tasks show no timer
    val initialTime = when (item.activityState) {
        TaskActivityState.Approved,
        TaskActivityState.Completed,
        TaskActivityState.Adjusted,
        TaskActivityState.Disputed,
        TaskActivityState.Compensation,
        TaskActivityState.CancelledClient,
        TaskActivityState.CancelledUser,
        -> ""

        else -> ticks.intValue.getDays(context)
    }
    // Both states are keyed on ticks, ticksStop and activityState. Because of that, the initial
    // text and running flag are recomputed only when one of those changes, not on every tick.
    // Nothing here ever sets isTimerRunning to false, so a loop ends only when its effect is
    // cancelled.
    val isTimerRunning = remember(item.ticks, item.ticksStop, item.activityState) { mutableStateOf(initialTime.isNotEmpty()) }
    val timeValue = remember(item.ticks, item.ticksStop, item.activityState) { mutableStateOf(initialTime) }
    // The badge is hidden for finished states, where initialTime is empty, and also whenever
    // getDays returns an empty string.
    if (timeValue.value.isNotEmpty()) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(Color(timeBackground), RoundedCornerShape(value8))
                .padding(horizontal = value8, vertical = value4)
        ) {
            Image(
                ImageVector.vectorResource(id = item.activityState.timeIcon),
                contentDescription = "",
                modifier = Modifier.size(value12),
                colorFilter = ColorFilter.tint(Color(timeColor))
            )
            TextContent(
                content = timeValue.value,
                textState = TextState.XSSmallMedium,
                modifier = Modifier.wrapContentWidth().padding(start = value4),
                textColor = timeColor
            )
        }
    }
    // All three branches share one pattern. The LaunchedEffect is keyed on the isTimerRunning
    // state object, and that object is replaced when the remember keys change. The old loop is
    // then cancelled and a new one starts from the fresh ticks.
    when (item.activityState) {
        TaskActivityState.Start,
        TaskActivityState.StartedNotStart,
        -> {
            // Counts the remaining minutes down
            LaunchedEffect(isTimerRunning) {
                while (isTimerRunning.value) {
                    // Each pass waits one minute before changing ticks, so the first update
                    // appears a full minute after composition. The first text comes from getDays,
                    // and later texts come from getHours.
                    delay(1.minutes)
                    ticks.intValue -= 1
                    // Reload is requested on reaching ticksStop or dropping below 1. Example:
                    // ticks 10 and ticksStop 8 give 9, then 8, and the reload fires on that second
                    // minute. If the caller does not hand back a new item, the reload fires again
                    // every minute after.
                    if (ticks.intValue <= item.ticksStop || ticks.intValue < 1) {
                        actionReload()
                    }
                    // The text is refreshed only while ticks is positive. At 0 or below, the badge
                    // keeps showing the last positive value, as the text for 1.
                    if (ticks.intValue > 0) {
                        timeValue.value = getHours(ticks.intValue, context)
                    }
                }
            }
        }

        // The default state runs the same countdown as the start states: minus one per minute, a
        // reload at or below ticksStop or below 1, and the text frozen once ticks is no longer
        // positive.
        TaskActivityState.Default -> {
            LaunchedEffect(isTimerRunning) {
                while (isTimerRunning.value) {
                    delay(1.minutes)
                    ticks.intValue -= 1
                    if (ticks.intValue <= item.ticksStop || ticks.intValue < 1) {
                        actionReload()
                    }
                    if (ticks.intValue > 0) {
                        timeValue.value = getHours(ticks.intValue, context)
                    }
                }
            }
        }

        else -> {
            // Counts the elapsed minutes up
            LaunchedEffect(isTimerRunning) {
                while (isTimerRunning.value) {
                    delay(1.minutes)
                    // Counting up for every remaining active state. Example: ticks 5 and ticksStop
                    // 7 go to 6, then 7. The reload fires at 7 and again every minute after, until
                    // new keys arrive.
                    ticks.intValue += 1
                    if (ticks.intValue >= item.ticksStop) {
                        actionReload()
                    }
                    // The text is always refreshed here, with no lower bound, because ticks only
                    // grows.
                    timeValue.value = getHours(ticks.intValue, context)
                }
            }
        }
    }
}

/**
 * Shows the address beside an optional distance chip.
 */
@Composable
private fun TextDistanceContent(item: TasksItem) {
    val value16 = ComposeConstants.Value16.value.dp
    val value8 = ComposeConstants.Value8.value.dp
    val value4 = ComposeConstants.Value4.value.dp
    val black140 = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val black10 = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)
    val black120 = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(top = value8)
    ) {
        // The address takes the remaining width through weight(1f), with 16 kept free before the
        // chip and at most two lines. The chip only wraps its text.
        TextContent(
            content = item.address,
            textState = TextState.SiriusTextFieldsMedium,
            modifier = Modifier.fillMaxWidth().padding(end = value16).weight(1f),
            textColor = black140,
            maxLines = 2
        )
        // Without a distance string, no chip is drawn and the address alone fills the row.
        if (item.taskDistance.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .background(Color(black10), RoundedCornerShape(value8))
            ) {
                TextContent(
                    content = item.taskDistance,
                    textState = TextState.XSSmallMedium,
                    modifier = Modifier.wrapContentWidth().padding(horizontal = value8, vertical = value4),
                    textColor = black120
                )
            }
        }
    }
}

/**
 * Shows the user's sum struck through, next to the difference. The whole row exists only when
 * sumDiff is non-empty.
 */
@Composable
private fun TextSumContent(item: TasksItem) {
    val value8 = ComposeConstants.Value8.value.dp
    val value12 = ComposeConstants.Value12.value.dp
    val black100 = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    // The difference is red when isSumLess is true and green otherwise. The struck-through sum
    // always uses the grey black100.
    val sumColor = if (item.isSumLess) {
        ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
    } else {
        ContextCompat.getColor(LocalContext.current, R.color.color_green_100)
    }
    if (item.sumDiff.isNotEmpty()) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            TextContent(
                content = item.sumUser,
                textState = TextState.SiriusH3,
                contentHtml = buildAnnotatedString {
                    withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(item.sumUser)
                    }
                },
                modifier = Modifier.wrapContentWidth().padding(top = value8),
                textColor = black100
            )
            // weight(1f) lets the difference take all the width after the struck-through sum, 12
            // to its right.
            TextContent(
                content = item.sumDiff,
                textState = TextState.SiriusH3,
                modifier = Modifier.fillMaxWidth().weight(1f).padding(start = value12, top = value8),
                textColor = sumColor
            )
        }
    }
}
