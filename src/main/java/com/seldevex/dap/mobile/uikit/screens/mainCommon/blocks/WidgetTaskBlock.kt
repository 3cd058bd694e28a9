/*
 * Draws one task card from a WidgetItem.WidgetTaskItem and uses item.state to choose which
 * sections appear and in what order. WidgetTaskBlock is the only public function. The private
 * section functions emit straight into its Column, so the order of the calls is the vertical order
 * on screen. Data flows one way: texts, flags and, for some sections, color resource ids held by
 * the state are read from the item, and user input leaves only through the action, close and
 * reload callbacks. The time section holds the block's only mutable state, a per-minute tick
 * counter that calls actionReload when it hits its stop condition.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetTaskState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.date.getHours
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes
import kotlin.text.contains
import kotlin.text.indexOf
import kotlin.text.lastIndexOf

/**
 * Address row: the address takes all the width the distance chip leaves, through weight(1f), and
 * wraps to at most two lines. A long address therefore never pushes the chip off the card, and the
 * chip is only as wide as its text.
 */
@Composable
private fun AddressContent(item: WidgetItem.WidgetTaskItem) {
    val p8 = ComposeConstants.Value8.value.dp
    val p12 = ComposeConstants.Value12.value.dp
    val p4 = ComposeConstants.Value4.value.dp
    // Colors are resolved from resources into ARGB ints on each composition. TextContent takes the
    // int as it is, while backgrounds wrap it in Color.
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    val colorContainer = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)

    Row(
        modifier = Modifier
            .padding(top = p8)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Address
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = p8)
                .weight(1f),
            text = item.address,
            textColor = colorText,
            textState = TextState.SiriusButtonsSmall,
            maxLines = 2
        )
        // Distance
        if (item.distance.isNotEmpty()) {
            // An empty distance drops the whole chip, background included, rather than drawing an
            // empty rounded pill.
            Box(
                modifier = Modifier
                    .background(
                        color = Color(colorContainer),
                        shape = RoundedCornerShape(p12)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The horizontal and vertical padding sits inside the rounded background, so the
                // pill shape wraps the text with a margin.
                TextContent(
                    modifier = Modifier
                        .padding(
                            horizontal = p8,
                            vertical = p4)
                        .align(Alignment.Center), text = item.distance,
                    textColor = colorText,
                    textState = TextState.SiriusButtonsXSmall
                )
            }
        }
    }
}


/**
 * Brand line, used only by the disputed layout. It has no emptiness check, so it is always
 * composed, unlike most optional sections here.
 */
@Composable
private fun BrandContent(item: WidgetItem.WidgetTaskItem) {
    val p4 = ComposeConstants.Value4.value.dp
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = p4), text = item.brand,
        textColor = colorText,
        textState = TextState.SiriusButtonsMedium,
        maxLines = 2
    )
}

/**
 * Outlined secondary action. It is composed only when its label is non-empty, so an empty label
 * removes both the button and its padding.
 */
@Composable
private fun ButtonAdditional(item: WidgetItem.WidgetTaskItem, actionAdditional: () -> Unit) {
    val p12 = ComposeConstants.Value12.value.dp
    val p4 = ComposeConstants.Value4.value.dp

    if (item.buttonAdditional.isNotEmpty()) {
        // The click is forwarded unchanged to actionAdditional, and no state is kept here.
        BorderButton(
            modifier = Modifier.padding(
                top = p12,
                end = p4
            ),
            text = item.buttonAdditional,
            state = ButtonState.MediumPurple
        ) { actionAdditional() }
    }
}

/**
 * Filled primary action, gated on item.button in the same way as the other buttons.
 */
@Composable
private fun ButtonMain(item: WidgetItem.WidgetTaskItem, action: () -> Unit) {
    val p12 = ComposeConstants.Value12.value.dp
    val p4 = ComposeConstants.Value4.value.dp

    if (item.button.isNotEmpty()) {
        ActiveButton(
            modifier = Modifier.padding(
                top = p12,
                end = p4
            ),
            text = item.button,
            buttonState = ButtonState.MediumPurple
        ) { action() }
    }
}

/**
 * Text-only support action in the SmallRed style.
 */
@Composable
private fun ButtonSupport(item: WidgetItem.WidgetTaskItem, actionSupport: () -> Unit) {
    val p16 = ComposeConstants.Value16.value.dp
    val p4 = ComposeConstants.Value4.value.dp

    // When buttonSupport is empty, a fixed p16 spacer is emitted instead. The card therefore
    // always keeps some space below its last element, whichever buttons are present.
    if (item.buttonSupport.isNotEmpty()) {
        BorderlessButton(
            modifier = Modifier.padding(
                top = p4,
                end = p4,
                bottom = p4
            ),
            text = item.buttonSupport,
            buttonState = ButtonState.SmallRed
        ) { actionSupport() }
    } else { Spacer(modifier = Modifier.height(p16)) }
}

/**
 * Category row: an optional icon followed by the category text, whose style and decoration depend
 * on the state.
 */
@Composable
private fun CategoryContent(item: WidgetItem.WidgetTaskItem) {
    val p8 = ComposeConstants.Value8.value.dp
    val p24 = ComposeConstants.Value24.value.dp

    val categoryText = item.category

    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = p8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Loading runs only for a non-empty categoryImage. While the loader's value is null no
        // Image is emitted, and the text starts at the row's left edge.
        val image = if (item.categoryImage.isNotEmpty())
            ComposeImageViewLoader.loadImage(item.categoryImage).value else null
        if (image != null) {
            // The loaded value is converted with asImageBitmap, so it is an Android Bitmap. It is
            // drawn as a fixed p24 square with a p8 gap before the text.
            Image(
                bitmap = image.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = p8)
                    .size(p24)
            )
        }
        // Each state dispatched by WidgetTaskBlock has a branch here. Only Disputed changes the
        // text style, and only the two canceled states add decoration.
        when (item.state) {
            WidgetTaskState.Default, WidgetTaskState.Start, WidgetTaskState.Started, WidgetTaskState.Expired, WidgetTaskState.ExpiredCanStart -> TextContent(
                modifier = Modifier.fillMaxWidth(),
                text = categoryText,
                textColor = colorText,
                textState = TextState.SiriusButtonsMedium,
                maxLines = 2
            )
            // Disputed draws the category in the larger text-field style instead of the button
            // style used by the active states.
            WidgetTaskState.Disputed -> TextContent(
                modifier = Modifier.fillMaxWidth(),
                text = categoryText,
                textColor = colorText,
                textState = TextState.SiriusTextFieldsLarge,
                maxLines = 2
            )
            WidgetTaskState.Canceled, WidgetTaskState.CanceledCompensation -> {
                // The text is appended first, so the span offsets below index into exactly
                // categoryText.
                val annotatedCategory = buildAnnotatedString {
                    append(categoryText)

                    // The strike runs from the start up to one character before the last "(", so a
                    // trailing bracketed note and the space before it stay readable. For "Cleaning
                    // (moved)" the "(" is at index 9, end is 8, and only "Cleaning" is struck. The
                    // guard needs the first "(" at index 2 or later, and with several brackets the
                    // strike extends up to the last one.
                    if (categoryText.contains("(") && categoryText.indexOf("(") - 1 > 0) {
                        addStyle(
                            style = SpanStyle(textDecoration = TextDecoration.LineThrough),
                            start = 0,
                            end = categoryText.lastIndexOf("(") - 1
                        )
                    } else {
                        // With no bracket, or one too near the start, the span covers the empty
                        // range 0..0. No character is struck and the category shows plainly.
                        addStyle(
                            style = SpanStyle(textDecoration = TextDecoration.LineThrough),
                            start = 0,
                            end = 0
                        )
                    }
                }

                // annotatedCategory carries the strikethrough span built above, and it is passed
                // alongside the plain category text.
                TextContent(
                    modifier = Modifier.fillMaxWidth(),
                    text = categoryText,
                    annotatedText = annotatedCategory,
                    textColor = colorText,
                    textState = TextState.SiriusButtonsMedium,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * A compensation label and the amount in H1 style, stacked by the caller's Column. Neither has an
 * emptiness check, so both are always composed for CanceledCompensation.
 */
@Composable
private fun CompensationContent(item: WidgetItem.WidgetTaskItem) {
    val p8 = ComposeConstants.Value8.value.dp
    val p4 = ComposeConstants.Value4.value.dp

    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = p8,
                end = p4,
            ),
        text = item.compensationTitle,
        textColor = colorText,
        textState = TextState.SiriusTextFieldsMedium
    )

    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = p4,
                end = p4
            ), text = item.compensationSum,
        textColor = colorText,
        textState = TextState.SiriusH1
    )
}

/**
 * Date line, skipped entirely when empty. Only the canceled layouts include it.
 */
@Composable
private fun DateContent(item: WidgetItem.WidgetTaskItem) {
    val p8 = ComposeConstants.Value8.value.dp

    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    if (item.date.isNotEmpty()) {
        TextContent(
            modifier = Modifier
                .padding(
                    top = p8
                )
                .fillMaxWidth(),
            text = item.date,
            textColor = colorText,
            textState = TextState.SiriusButtonsSmall
        )
    }
}

/**
 * Emits the main, additional and support buttons directly into the caller's Column, so this order
 * is their on-screen order. Every state's layout ends with this group.
 */
@Composable
private fun DefaultButtonsContent(
    item: WidgetItem.WidgetTaskItem,
    action: () -> Unit,
    actionAdditional: () -> Unit,
    actionSupport: () -> Unit
) {
    // Main button
    ButtonMain(item = item) { action() }

    // Additional button
    ButtonAdditional(item = item) { actionAdditional() }

    // Support button
    ButtonSupport(item = item) { actionSupport() }
}


/**
 * The subtitle color comes from a resource id held by item.state, so each state picks its own hint
 * color. The color is resolved even when the subtitle is empty and nothing is drawn.
 */
@Composable
private fun HintSmallContent(item: WidgetItem.WidgetTaskItem) {
    val p8 = ComposeConstants.Value8.value.dp
    val p4 = ComposeConstants.Value4.value.dp

    val colorText = ContextCompat.getColor(LocalContext.current, item.state.subtitle)

    if (item.subtitle.isNotEmpty()) {
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = p8,
                    end = p4
                ),
            text = item.subtitle,
            textColor = colorText,
            textState = TextState.SiriusTextFieldsMedium
        )
    }
}

/**
 * Purple tinted note box used by the canceled layouts. It is shown only when buttonText is
 * non-empty.
 */
@Composable
private fun RecommenderContent(item: WidgetItem.WidgetTaskItem) {
    val p8 = ComposeConstants.Value8.value.dp
    val p12 = ComposeConstants.Value12.value.dp

    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    val colorContainer = ContextCompat.getColor(LocalContext.current, R.color.color_purple_10)

    if (item.buttonText.isNotEmpty()) {
        // Padding comes before background in the modifier chain, so the top gap stays outside the
        // tinted rounded area.
        Box(
            modifier = Modifier
                .padding(top = p12)
                .background(Color(colorContainer), RoundedCornerShape(p8)),
            contentAlignment = Alignment.TopStart
        ) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(p8),
                text = item.buttonText,
                textColor = colorText,
                textState = TextState.SiriusTextFieldsSmall
            )
        }
    }
}

/**
 * Row with the base sum and its difference. The sum keeps its natural width and the difference
 * takes the rest through weight(1f).
 */
@Composable
private fun SumContent(item: WidgetItem.WidgetTaskItem) {
    val p4 = ComposeConstants.Value4.value.dp
    val p8 = ComposeConstants.Value8.value.dp

    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    // isSumLess selects red for the difference and otherwise green. The base sum always uses the
    // neutral color.
    val colorSum: Int = if (item.isSumLess) {
        ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
    } else {
        ContextCompat.getColor(LocalContext.current, R.color.color_green_100)
    }

    Row(
        modifier = Modifier
            .padding(top = p4)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        TextContent(
            modifier = Modifier,
            text = item.sum,
            textColor = colorText,
            textState = TextState.SiriusButtonsSmall
        )

        TextContent(
            modifier = Modifier
                .padding(start = p8)
                .weight(1f),
            text = item.sumDiff,
            textColor = colorSum,
            textState = TextState.SiriusButtonsSmall
        )
    }
}

/**
 * Pairs sumUser with item.time on one line. This is the only place the disputed layout shows a
 * time.
 */
@Composable
private fun SumUserContent(item: WidgetItem.WidgetTaskItem) {
    val p8 = ComposeConstants.Value8.value.dp

    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    Row(
        modifier = Modifier
            .padding(top = p8)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        TextContent(
            modifier = Modifier,
            text = item.sumUser,
            textColor = colorText,
            textState = TextState.SiriusButtonsSmall
        )

        TextContent(
            modifier = Modifier
                .padding(start = p8)
                .weight(1f),
            text = item.time,
            textColor = colorText,
            textState = TextState.SiriusButtonsSmall
        )
    }
}

/**
 * Canceled layout: the same as TaskContent with the date line inserted after the category, so a
 * canceled task shows its date before its time and address.
 */
@Composable
private fun TaskCancelledContent(item: WidgetItem.WidgetTaskItem) {
    CategoryContent(item = item)
    DateContent(item = item)
    TimeContent(item = item)
    AddressContent(item = item)
}

/**
 * Task layout shared by Default, Start, Started, ExpiredCanStart and Expired: category, then
 * static time, then address.
 */
@Composable
private fun TaskContent(item: WidgetItem.WidgetTaskItem) {
    CategoryContent(item = item)
    TimeContent(item = item)
    AddressContent(item = item)
}

/**
 * Disputed layout: replaces the date and standalone time with the brand and the two sum rows,
 * keeping category first and address last.
 */
@Composable
private fun TaskDisputedContent(item: WidgetItem.WidgetTaskItem) {
    CategoryContent(item = item)
    BrandContent(item = item)
    SumUserContent(item = item)
    SumContent(item = item)
    AddressContent(item = item)
}

/**
 * Live time value shown next to the time title. ticks starts at item.ticks and timeValue holds its
 * text from getHours. Both are held by remember with no keys, so a recomposition with a different
 * item.ticks does not reset the count while this composable stays in composition.
 */
@Composable
private fun TextTimeContent(item: WidgetItem.WidgetTaskItem, actionReload: () -> Unit) {
    val p8 = ComposeConstants.Value8.value.dp
    val p4 = ComposeConstants.Value4.value.dp

    // timeText, timeBackground and timeState all come from item.state, so each state sets the text
    // color, chip background and text style.
    val colorText = ContextCompat.getColor(LocalContext.current, item.state.timeText)
    val colorContainer = ContextCompat.getColor(LocalContext.current, item.state.timeBackground)

    val context = LocalContext.current
    val isTimerRunning = remember { mutableStateOf(true) }
    val ticks = remember { mutableIntStateOf(item.ticks) }
    val timeValue = remember { mutableStateOf(getHours(ticks.intValue, context)) }

    // Expired states draw the time inside a rounded chip filled with timeBackground. Other states
    // show bare text, and their resolved background color goes unused.
    when (item.state) {
        WidgetTaskState.ExpiredCanStart, WidgetTaskState.Expired -> {
            Box(
                modifier = Modifier
                    .padding(start = p8, end = p4)
                    .background(Color(colorContainer), RoundedCornerShape(p8)),
                contentAlignment = Alignment.TopStart
            ) {
                TextContent(
                    modifier = Modifier
                        .padding(
                            horizontal = p8,
                            vertical = p4
                        )
                        .align(Alignment.Center), text = timeValue.value,
                    textColor = colorText,
                    textState = item.state.timeState
                )
            }
        }
        else -> {
            TextContent(
                modifier = Modifier
                    .padding(
                        start = p8,
                        end = p4
                    ), text = timeValue.value,
                textColor = colorText,
                textState = item.state.timeState
            )
        }
    }

    // Countdown for waiting states, count-up for the rest; a tick is one minute
    when (item.state) {
        // Default counts down one tick per minute and stops for good. Once ticks reaches ticksStop
        // or drops below 1, it clears isTimerRunning, calls actionReload once, and the loop exits.
        // Example with ticks 3 and ticksStop 1: after one minute 2 is shown; after two minutes
        // ticks is 1, reload fires, 1 is shown and the timer ends.
        WidgetTaskState.Default -> {
            // The key is the remembered MutableState object, not its value, so setting it to false
            // does not relaunch the effect; it only ends the while loop. Leaving composition
            // cancels the coroutine at its delay.
            LaunchedEffect(isTimerRunning) {
                while (isTimerRunning.value) {
                    delay(1.minutes)
                    ticks.intValue--
                    if (ticks.intValue <= item.ticksStop || ticks.intValue < 1) {
                        isTimerRunning.value = false
                        actionReload()
                    }
                    // The display is refreshed only while ticks is positive, so a count that
                    // reaches 0 keeps showing the last positive value.
                    if (ticks.intValue > 0) {
                        timeValue.value = getHours(ticks.intValue, context)
                    }
                }
            }
        }
        // Start and Started count down the same way but never clear isTimerRunning. Once the
        // threshold is crossed, actionReload fires every minute while ticks keeps falling. Example
        // with ticks 2 and ticksStop 0: after one minute 1 is shown with no reload; after two,
        // ticks is 0, reload fires and 1 stays on screen; after three, ticks is -1 and reload
        // fires again.
        WidgetTaskState.Start, WidgetTaskState.Started -> {
            LaunchedEffect(isTimerRunning) {
                while (isTimerRunning.value) {
                    delay(1.minutes)
                    ticks.intValue--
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
            // The remaining states count up each minute. Here they are Expired and
            // ExpiredCanStart, since only layouts with TitleTimeContent reach this code. From the
            // minute ticks reaches ticksStop, actionReload fires each minute. The display is
            // always refreshed, so the shown elapsed time keeps growing.
            LaunchedEffect(isTimerRunning) {
                while (isTimerRunning.value) {
                    delay(1.minutes)
                    ticks.intValue++
                    if (ticks.intValue >= item.ticksStop) {
                        actionReload()
                    }
                    timeValue.value = getHours(ticks.intValue, context)
                }
            }
        }
    }
}

/**
 * Static time line from item.time with no emptiness check, separate from the ticking value in
 * TextTimeContent.
 */
@Composable
private fun TimeContent(item: WidgetItem.WidgetTaskItem) {
    val p8 = ComposeConstants.Value8.value.dp

    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    TextContent(
        modifier = Modifier
            .padding(top = p8)
            .fillMaxWidth(),
        text = item.time,
        textColor = colorText,
        textState = TextState.SiriusButtonsSmall
    )
}

/**
 * Title in H3 with a color resource chosen by the state. It takes all width left by the close
 * control through weight(1f).
 */
@Composable
private fun TitleContent(item: WidgetItem.WidgetTaskItem, onClose: () -> Unit) {
    val p4 = ComposeConstants.Value4.value.dp

    val colorText = ContextCompat.getColor(LocalContext.current, item.state.title)

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        // Title text
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(
                    top = p4,
                    end = p4
                ),
            text = item.title,
            textColor = colorText,
            textState = TextState.SiriusH3
        )

        // Close button
        if (item.canClose) {
            // The close control appears only when canClose is true, and its click goes to onClose,
            // which the block wires to actionClose.
            WidgetCloseImage { onClose() }
        }
    }
}

/**
 * The time title and the ticking value share one vertically centered row.
 */
@Composable
private fun TitleTimeContent(item: WidgetItem.WidgetTaskItem, actionReload: () -> Unit) {
    val p8 = ComposeConstants.Value8.value.dp

    val colorText = ContextCompat.getColor(LocalContext.current, item.state.timeTitle)

    // Without a time title, no timer is shown. Instead, an effect keyed on Unit waits 60000 ms and
    // calls actionReload once, and it runs again only after this composable leaves and re-enters
    // composition.
    if (item.timeTitle.isNotEmpty()) {
        Row(
            modifier = Modifier
                .padding(top = p8)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            TextContent(
                modifier = Modifier,
                text = item.timeTitle,
                textColor = colorText,
                textState = TextState.SiriusTextFieldsMedium
            )
            // TextTimeContent starts its per-minute loop on first composition here, so the ticking
            // timer exists only when timeTitle is non-empty.
            TextTimeContent(item, actionReload)
        }
    } else LaunchedEffect(Unit) { delay(60000) ; actionReload() }
}

/**
 * Picks a section list from item.state and stacks it in one Column. The callbacks are only
 * forwarded: action, actionAdditional and actionSupport go to the buttons, actionClose to the
 * title, and actionReload to the time section.
 */
@Composable
fun WidgetTaskBlock(
    item: WidgetItem.WidgetTaskItem,
    action: () -> Unit,
    actionAdditional: () -> Unit,
    actionSupport: () -> Unit,
    actionClose: () -> Unit,
    actionReload: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The five active states share the title, time, task data and buttons, and all but Default
        // add the hint between the time and the task data. The canceled and disputed states have
        // no time section, so these cards never call actionReload.
        when (item.state) {
            WidgetTaskState.Default -> {
                // Title
                TitleContent(item) {
                    actionClose()
                }

                TitleTimeContent(item) {
                    actionReload()
                }

                // Task data
                TaskContent(item)

                // Buttons
                DefaultButtonsContent(item, { action() }, { actionAdditional() }, { actionSupport() })
            }
            WidgetTaskState.Start -> {
                // Title
                TitleContent(item) {
                    actionClose()
                }

                TitleTimeContent(item) {
                    actionReload()
                }

                // Additional info
                HintSmallContent(item)

                // Task data
                TaskContent(item)

                // Buttons
                DefaultButtonsContent(item, { action() }, { actionAdditional() }, { actionSupport() })
            }
            WidgetTaskState.Started -> {
                // Title
                TitleContent(item) {
                    actionClose()
                }

                TitleTimeContent(item) {
                    actionReload()
                }

                // Additional info
                HintSmallContent(item)

                // Task data
                TaskContent(item)

                // Buttons
                DefaultButtonsContent(item, { action() }, { actionAdditional() }, { actionSupport() })
            }
            WidgetTaskState.ExpiredCanStart -> {
                // Title
                TitleContent(item) {
                    actionClose()
                }

                TitleTimeContent(item) {
                    actionReload()
                }

                // Additional info
                HintSmallContent(item)

                // Task data
                TaskContent(item)

                // Buttons
                DefaultButtonsContent(item, { action() }, { actionAdditional() }, { actionSupport() })
            }
            WidgetTaskState.Expired -> {
                // Title
                TitleContent(item) {
                    actionClose()
                }

                TitleTimeContent(item) {
                    actionReload()
                }

                // Additional info
                HintSmallContent(item)

                // Task data
                TaskContent(item)

                // Buttons
                DefaultButtonsContent(item, { action() }, { actionAdditional() }, { actionSupport() })
            }
            // Canceled shows the date through TaskCancelledContent and adds the recommender note
            // after the task data.
            WidgetTaskState.Canceled -> {
                // Title
                TitleContent(item) {
                    actionClose()
                }

                // Additional info
                HintSmallContent(item)

                // Task data
                TaskCancelledContent(item)

                // Recommender
                RecommenderContent(item)

                // Buttons
                DefaultButtonsContent(item, { action() }, { actionAdditional() }, { actionSupport() })
            }
            // The same as Canceled, with the compensation label and sum placed between the task
            // data and the recommender note.
            WidgetTaskState.CanceledCompensation -> {
                // Title
                TitleContent(item) {
                    actionClose()
                }

                // Additional info
                HintSmallContent(item)

                // Task data
                TaskCancelledContent(item)

                // Compensation
                CompensationContent(item)

                // Recommender
                RecommenderContent(item)

                // Buttons
                DefaultButtonsContent(item, { action() }, { actionAdditional() }, { actionSupport() })
            }
            // Disputed uses the brand and sum layout and, like the canceled states, passes the
            // reload callback nowhere.
            WidgetTaskState.Disputed -> {
                // Title
                TitleContent(item) {
                    actionClose()
                }

                // Additional info
                HintSmallContent(item)

                // Task data
                TaskDisputedContent(item)

                // Buttons
                DefaultButtonsContent(item, { action() }, { actionAdditional() }, { actionSupport() })
            }
        }
    }
}
