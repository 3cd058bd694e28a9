package com.seldevex.dap.mobile.uikit.screens.profile.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroup
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroupItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileGroupItemType
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileTaskType
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.date.getHours

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay

/**
 * Counters and flags arrive as State holders rather than plain values, so each value is read only
 * where `.value` is used further down. That is inside each row, not here.
 */
@Composable
fun ProfileGroupItemContent(
    index: Int = 0,
    group: ProfileGroup,
    messageCount: State<String>,
    messageSupportCount: State<String>,
    taskTicks: State<Int>,
    taskTicksStop: State<Int>,
    taskState: State<ProfileTaskType>,
    documentsAttention: State<Boolean>,
    onProfileItem: (ProfileGroupItemType) -> Unit,
    showDivider: Boolean = false,
) {
    val context = LocalContext.current
    val paddingStart = ComposeConstants.Value16.value.dp
    val paddingTop = ComposeConstants.Value16.value.dp
    val itemPaddingBottom = ComposeConstants.Value12.value.dp
    val dividerHeight = ComposeConstants.Value12
    val titleColor = ContextCompat.getColor(context, R.color.color_black_solid)
    val dividerColor = ContextCompat.getColor(context, R.color.color_white)

    // Padding comes before background, so the bottom gap of itemPaddingBottom stays outside the
    // white fill and separates consecutive groups.
    Column(
        modifier = Modifier
            .padding(bottom = itemPaddingBottom)
            .background(Color.White)
            .itemPosition(index),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The optional 12dp band above the title is painted with color_white. The gray hairlines
        // between rows are drawn by ProfileItemContent.
        if (showDivider) {
            Spacer(
                modifier = Modifier.fillMaxWidth().height(dividerHeight.value.dp).background(Color(dividerColor))
            )
        }

        TextContent(
            text = group.title,
            state = TextState.LargeMedium,
            color = titleColor,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = paddingStart)
                .padding(top = paddingTop)
                .testTag(tag = "ProfileGroupTitle")
        )

        // This `index` shadows the parameter. It is the row's position inside the group, used for
        // the "ProfileItem_$index" tag and the divider rule. The outer index only feeds
        // itemPosition. Every row but the last gets a divider, and a group with no items renders
        // just its title.
        group.items.forEachIndexed { index, item ->
            ProfileItemContent(
                item = item,
                messageSupportCount = messageSupportCount,
                messageCount = messageCount,
                taskTicks = taskTicks,
                taskTicksStop = taskTicksStop,
                taskState = taskState,
                documentsAttention = documentsAttention,
                onProfileItem = onProfileItem,
                showDivider = index < group.items.size - 1,
                index = index,
            )
        }
    }
}

@Preview
@Composable
fun ProfileGroupItemShimmerContent() {
    val paddingStart = ComposeConstants.Value16.value.dp
    val paddingTop = ComposeConstants.Value16.value.dp
    val itemHeight = ComposeConstants.Value20.value.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ShimmerItemView(
            modifier = Modifier
                .padding(horizontal = paddingStart)
                .padding(top = paddingTop)
                .height(itemHeight)
                .fillMaxWidth())

        LazyColumn {
            // Five placeholder rows are shown whatever the real item count turns out to be.
            items(count = 5) {
                ProfileItemShimmerContent()
            }
        }
    }
}

@Composable
fun ProfileItemContent(
    item: ProfileGroupItem,
    messageCount: State<String>,
    messageSupportCount: State<String>,
    taskTicks: State<Int>,
    taskTicksStop: State<Int>,
    taskState: State<ProfileTaskType>,
    documentsAttention: State<Boolean>,
    onProfileItem: (ProfileGroupItemType) -> Unit,
    showDivider: Boolean = true,
    index: Int = 0
) {
    val context = LocalContext.current

    val paddingFull = ComposeConstants.Value16.value.dp
    val paddingImage = ComposeConstants.Value8.value.dp
    val paddingBadgeVerical = ComposeConstants.Value2.value.dp
    val badgeCornerRadius = ComposeConstants.Value10.value.dp
    val dividerHeight = ComposeConstants.Value1.value.dp
    var textColor = ContextCompat.getColor(context, R.color.color_black_solid)
    val badgeColor = ContextCompat.getColor(context, R.color.color_red)
    val badgeTextColor = ContextCompat.getColor(context, R.color.color_white_solid)
    val dividerColor = ContextCompat.getColor(context, R.color.color_gray_cool)
    val compensationColor = ContextCompat.getColor(context, R.color.color_barney)

    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .testTag(tag = "ProfileItem_$index")
            .clickable(
                indication = null, // Отключаем эффект по умолчанию
                interactionSource = interactionSource
            ) {
                // Only the item's type is passed out, so items sharing a type trigger the same
                // action.
                onProfileItem(item.type)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(paddingFull),
            horizontalArrangement = Arrangement.spacedBy(
                space = paddingFull,
                alignment = Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.testTag(tag = "Image"),
                imageVector = ImageVector.vectorResource(id = item.image),
                contentDescription = "",
            )
            var currentItem = item
            var typeItem = currentItem.type
            // MedbookCompensation is the only type whose title uses a different color.
            TextContent(
                modifier = Modifier
                    .weight(weight = 1f)
                    .testTag(tag = "Text"),
                text = item.title,
                state = TextState.Default24,
                color = if (typeItem == ProfileGroupItemType.MedbookCompensation) compensationColor else textColor
            )
            // Only these four types get a trailing element. Every other type shows the title
            // alone.
            when (typeItem)
            {
                ProfileGroupItemType.Messages -> {
                    // An empty string means "no badge". The count text is shown exactly as given,
                    // on one line.
                    if (messageCount.value.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .padding(start = paddingImage)
                                .background(
                                    Color(badgeColor),
                                    shape = RoundedCornerShape(size = badgeCornerRadius)
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            TextContent(
                                modifier = Modifier.padding(
                                    horizontal = paddingImage,
                                    vertical = paddingBadgeVerical
                                ).testTag(tag = "Message"),
                                text = messageCount.value,
                                state = TextState.XSmallMedium,
                                align = AlignState.Center,
                                maxLines = 1,
                                color = badgeTextColor,
                            )
                        }
                    }
                }
                ProfileGroupItemType.SupportChat -> {
                    if (messageSupportCount.value.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .padding(start = paddingImage)
                                .background(
                                    Color(badgeColor),
                                    shape = RoundedCornerShape(size = badgeCornerRadius)
                                )
                                .testTag(tag = "SupportChat"),
                            contentAlignment = Alignment.TopStart
                        ) {
                            TextContent(
                                modifier = Modifier.padding(
                                    horizontal = paddingImage,
                                    vertical = paddingBadgeVerical
                                ),
                                text = messageSupportCount.value,
                                state = TextState.XSmallMedium,
                                align = AlignState.Center,
                                maxLines = 1,
                                color = badgeTextColor,
                            )
                        }
                    }
                }
                ProfileGroupItemType.Tasks -> {
                    ProfileTimeContent(
                        taskTicks = taskTicks,
                        taskTicksStop = taskTicksStop,
                        taskState = taskState
                    )
                }
                ProfileGroupItemType.Documents -> {
                    if (documentsAttention.value) {
                        Image(
                            modifier = Modifier.padding(start = paddingImage),
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_profile_error_warning),
                            contentDescription = "",
                        )
                    }
                }
                else -> {}
            }
        }

        // The divider is inset by paddingFull at the start, so it lines up with the row content,
        // not the screen edge.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .padding(start = paddingFull)
                    .fillMaxWidth()
                    .height(dividerHeight)
                    .background(Color(dividerColor))
            )
        }
    }
}

@Composable
@Preview
fun ProfileItemShimmerContent() {
    val context = LocalContext.current
    val paddingFull = ComposeConstants.Value16.value.dp
    val dividerHeight = ComposeConstants.Value1.value.dp
    val shimmerSize = ComposeConstants.Value20.value.dp
    val dividerColor = ContextCompat.getColor(context, R.color.color_gray_cool)
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(paddingFull),
            horizontalArrangement = Arrangement.spacedBy(
                space = paddingFull,
                alignment = Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerItemView(
                modifier = Modifier
                    .size(shimmerSize)
                    .clip(CircleShape))
            ShimmerItemView(
                modifier = Modifier
                    .height(shimmerSize)
                    .fillMaxWidth()
            )
        }

        // The placeholder always draws its divider, including under the last row.
        Spacer(
            modifier = Modifier
                .padding(start = paddingFull)
                .fillMaxWidth()
                .height(dividerHeight)
                .background(Color(dividerColor))
        )
    }
}

@Composable
private fun ProfileTimeAttentionContent() {
    Image(
        modifier = Modifier.padding(start = ComposeConstants.Value8.value.dp),
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_profile_error_warning),
        contentDescription = "",
    )
}

@Composable
private fun ProfileTimeContent(
    taskTicks: State<Int>,
    taskTicksStop: State<Int>,
    taskState: State<ProfileTaskType>,
) {
    val context = LocalContext.current

    val paddingImage = ComposeConstants.Value8.value.dp
    val timeColor = ContextCompat.getColor(context, R.color.color_gray_medium)
    val timeColorStop = ContextCompat.getColor(context, R.color.color_red)
    // This is remembered before the Default early return, so it survives while the task is
    // Default. The state below it does not.
    var isTimerRunning = remember { mutableStateOf(true) }
    // Default renders nothing. Leaving Default later re-creates ticks, ticksEnd and the text from
    // the taskTicks value at that moment.
    if (taskState.value == ProfileTaskType.Default) return
    // Both counters are seeded once and have no remember keys. ticks comes from taskTicks, and
    // ticksEnd starts at zero in Started and from taskTicks otherwise. Later changes to taskTicks
    // do not reset them while this stays composed.
    val ticks = remember { mutableIntStateOf(taskTicks.value) }
    val ticksEnd = remember {
        mutableIntStateOf(if (taskState.value == ProfileTaskType.Started) 0 else taskTicks.value)
    }
    // Each branch remembers its own text. Switching between Started and Expired starts from a
    // freshly formatted string rather than carrying the old one over.
    val timeText: MutableState<String> = when(taskState.value) {
        ProfileTaskType.Started -> remember {
            mutableStateOf(
                context.getString(
                    R.string.task_start_time,
                    getHours(ticks.intValue, context)
                )
            )
        }
        ProfileTaskType.Expired ->
            remember {
                mutableStateOf(
                    context.getString(
                        R.string.task_end_time,
                        getHours(
                            ticksEnd.intValue,
                            context
                        )
                    )
                )
            }
        ProfileTaskType.Default, ProfileTaskType.Attention -> remember { mutableStateOf("") }
    }
    val colorText: MutableIntState = when (taskState.value) {
        ProfileTaskType.Started, ProfileTaskType.Default, ProfileTaskType.Attention ->  remember { mutableIntStateOf(timeColor) }
        ProfileTaskType.Expired -> remember { mutableIntStateOf(timeColorStop) }
    }

    when(taskState.value) {
        ProfileTaskType.Default, ProfileTaskType.Attention -> {}
        ProfileTaskType.Started ->
            LaunchedEffect(isTimerRunning) {
                if (!isTimerRunning.value) return@LaunchedEffect

                // The first change comes a full minute after entering Started, so the initial text
                // shows taskTicks unchanged.
                delay(duration = 1.toDuration(DurationUnit.MINUTES))

                while (true) {
                    ticks.intValue -= 1
                    // Example with taskTicks = 2 and taskTicksStop = 3. ticks starts at 2 and
                    // ticksEnd at 0. At minute 1 the start text shows 1. At minute 2 ticks reaches
                    // 0 and the end text shows 0 in red, then ticksEnd becomes 1. Each following
                    // minute shows ticksEnd and bumps it, until the end text has shown 3 and
                    // ticksEnd becomes 4. On the next minute the loop sees 4 > 3, stops the timer,
                    // bumps ticksEnd to 5 and exits.
                    if (ticks.intValue < 1) {
                        // The check runs before the increment at the end of this block. ticksEnd
                        // can therefore still be shown when it equals taskTicksStop, and it
                        // already exceeds the limit one minute before the loop stops.
                        if (ticksEnd.intValue > taskTicksStop.value)  {
                            isTimerRunning.value = false
                        } else {
                            // The color and text switch together, so overdue time is always shown
                            // in the stop color.
                            colorText.intValue = timeColorStop
                            timeText.value = context.getString(
                                R.string.task_end_time,
                                getHours(
                                    ticksEnd.intValue,
                                    context
                                )
                            )
                        }
                        ticksEnd.intValue += 1
                    } else {
                        colorText.intValue = timeColor
                        timeText.value = context.getString(
                            R.string.task_start_time,
                            getHours(
                                ticks.intValue,
                                context
                            )
                        )
                    }

                    if (!isTimerRunning.value) break
                    delay(duration = 1.toDuration(DurationUnit.MINUTES))
                }
            }
        // Expired only counts up. For example, ticksEnd = 5 and taskTicksStop = 7 gives end text
        // 6, then 7. On the third minute it exceeds the limit and the timer stops.
        ProfileTaskType.Expired ->
            LaunchedEffect(isTimerRunning) {
                if (!isTimerRunning.value) return@LaunchedEffect
                delay(duration = 1.toDuration(DurationUnit.MINUTES))
                while (true) {
                    ticksEnd.intValue += 1
                    // Here the increment comes before the check, so the value that first exceeds
                    // the limit is never formatted.
                    if (ticksEnd.intValue > taskTicksStop.value) {
                        isTimerRunning.value = false
                    } else {
                        colorText.intValue = timeColorStop
                        timeText.value = context.getString(
                            R.string.task_end_time,
                            getHours(
                                ticksEnd.intValue,
                                context
                            )
                        )
                    }
                    if (!isTimerRunning.value) break
                    delay(duration = 1.toDuration(DurationUnit.MINUTES))
                }
            }
    }

    // Attention always shows the warning icon. Any state also switches to the icon as soon as
    // ticksEnd exceeds taskTicksStop, which can happen while the Started loop is still running.
    if (taskState.value == ProfileTaskType.Attention) {
        ProfileTimeAttentionContent()
    } else if (ticksEnd.intValue > taskTicksStop.value) {
        ProfileTimeAttentionContent()
    } else {
        // Attention and Default hold an empty text and never reach here with content. The check
        // keeps an empty line from taking up padding.
        if (timeText.value.isNotEmpty()) {
            TextContent(
                modifier = Modifier.padding(start = paddingImage),
                text = timeText.value,
                state = TextState.DefaultMedium,
                maxLines = 1,
                color = colorText.intValue
            )
        }
    }
}
