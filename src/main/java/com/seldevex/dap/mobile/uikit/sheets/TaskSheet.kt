/*
 * Shows a task as a modal bottom sheet whose sections and timer depend on the task's
 * TaskSheetState. TaskSheet is a fragment that takes a TaskSheetItem from its arguments, builds a
 * TaskSheetContent view and turns each of that view's three callbacks into a fragment result
 * followed by dismiss. ModalTaskSheet draws a bottom sheet that cannot be dragged, starts
 * collapsed with zero peek height and expands once it enters composition. ModalSheetContent picks
 * which sections to stack for the item's state: titles, a live time label, a hint, the category,
 * time and address block, and two buttons whose order differs in the Default state. Each section
 * reads its text, colors and icon from the item and its state.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import android.graphics.Bitmap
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.sheets.state.TaskSheetState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.date.getHours
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

/**
 * Fragment that shows one TaskSheetItem; create it through newInstance so the item is present in
 * its arguments.
 */
class TaskSheet : BaseSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The item read here is also captured by all three callbacks below, so every result
        // reports the same item and state that was shown.
        val item = arguments.getExtra<TaskSheetItem>(key = "item")
        val currentView = TaskSheetContent(requireContext()).apply {
            this.item = item
            // Each callback posts a result under its own request key, carrying the item's state
            // and the item itself, and then closes the sheet. The close button follows the same
            // pattern, so pressing close is also reported to the caller as a result.
            mainAction = {
                setFragmentResult(
                    "RESULT_MAIN_ACTION_TASK_SHEET", bundleOf(
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE" to item.state,
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE" to item
                    )
                )
                dismiss()
            }
            additionalAction = {
                setFragmentResult(
                    "RESULT_ADDITIONAL_ACTION_TASK_SHEET", bundleOf(
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE" to item.state,
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE" to item
                    )
                )
                dismiss()
            }
            closeAction = {
                setFragmentResult(
                    "RESULT_CLOSE_ACTION_TASK_SHEET", bundleOf(
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE" to item.state,
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE" to item
                    )
                )
                dismiss()
            }
        }

        return currentView
    }

    companion object {
        /**
         * Stores the item under the same "item" key that onCreateView reads back.
         */
        fun newInstance(item: TaskSheetItem): TaskSheet {
            return TaskSheet().apply {
                arguments = bundleOf("item" to item)
            }
        }
    }
}

/**
 * Renders the task sheet inside a BottomSheetScaffold whose main content is empty and whose
 * background is transparent, so only the sheet itself draws anything.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalTaskSheet(
    item: TaskSheetItem,
    mainAction: (String) -> Unit,
    additionalAction: () -> Unit,
    closeAction: () -> Unit
) {
    val density = LocalDensity.current
    // The sheet state is remembered once and starts Collapsed; it stays hidden until the effect
    // below expands it.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember {
            BottomSheetState(
                BottomSheetValue.Collapsed,
                density
            )
        }
    )

    val coroutineScope = rememberCoroutineScope()

    val cornerRadius = ComposeConstants.Value16.value.dp

    // A zero peek height means the collapsed sheet occupies no height, so nothing of it is visible
    // before expand() runs.
    val peekHeight = ComposeConstants.Value0.value.dp

    // Gestures are disabled, so the user cannot drag the sheet up or down, and its position
    // changes only through code such as the expand call below. mainAction is adapted to the
    // no-argument form that ModalSheetContent expects by always passing an empty string.
    BottomSheetScaffold(
        sheetContent = {
            ModalSheetContent(
                item,
                { mainAction.invoke("") },
                additionalAction,
                closeAction
            )
        },
        scaffoldState = bottomSheetScaffoldState,

        sheetGesturesEnabled = false,

        sheetShape = RoundedCornerShape(
            topStart = cornerRadius,
            topEnd = cornerRadius
        ),

        sheetBackgroundColor = Color.White,

        sheetPeekHeight = peekHeight,

        backgroundColor = Color.Transparent,

        contentColor = Color(
            ContextCompat.getColor(
                LocalContext.current,
                R.color.color_black_half_transparent
            )
        ),

        content = {}
    )

    // The key is the remembered coroutine scope, which stays the same across recompositions. The
    // expand therefore runs once when ModalTaskSheet enters composition, not on every
    // recomposition.
    LaunchedEffect(coroutineScope) {
        // This runs as a child of the effect's coroutine, so it is cancelled if ModalTaskSheet
        // leaves composition before the animation finishes.
        launch {
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }
}

/**
 * Lays out the sheet body: a close button at the top end, then sections chosen by item.state, all
 * stacked in one centered column inside a white card with rounded top corners.
 */
@Composable
private fun ModalSheetContent(
    item: TaskSheetItem,
    mainAction: () -> Unit,
    additionalAction: () -> Unit,
    closeAction: () -> Unit
) {
    val modifierTopPadding = Modifier
        .wrapContentHeight()
        .fillMaxWidth()

    val contentPadding = ComposeConstants.Value16.value.dp

    val shape = RoundedCornerShape(
        topStart = contentPadding,
        topEnd = contentPadding
    )

    val bottomSheetPadding = ComposeConstants.Value6.value.dp
    // The white rounded background and the "BottomSheetTask" test tag go on the outer box, so
    // tests can locate the whole sheet by that tag.
    val modifier = modifierTopPadding.background(
        color = Color.White,
        shape
    ).testTag("BottomSheetTask")

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Zero elevation keeps the card from drawing a shadow over the rounded background behind
        // it.
        val cardElevation: Dp = ComposeConstants.Value0.value.dp

        Card(
            elevation = cardElevation,
        ) {
            Column(
                modifier = Modifier.padding(
                    start = contentPadding,
                    top = bottomSheetPadding,
                    bottom = contentPadding,
                    end = contentPadding,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This modifier is shared by the text sections so each fills the column's width;
                // the button sections are passed no modifier from here.
                val modifierHorizontalPadding = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth()

                val modifierAlignEnd = Modifier.align(Alignment.End)

                ButtonClose(
                    modifier = modifierAlignEnd,
                    onClose = closeAction
                )

                // Each listed branch ends with the TaskContent block and two buttons; the branches
                // differ in which headers and hints come before them. A state not listed here
                // would show only the close button.
                when (item.state) {
                // Default is the only state that uses WayButtonsContent, which puts the additional
                // button above the main one, and it shows no TitleContent.
                TaskSheetState.Default -> {
                    TitleTimeContent(
                        item = item,
                        modifier = modifierHorizontalPadding
                    )
                    TextTimeContent(
                        item,
                        modifierHorizontalPadding
                    )
                    TaskContent(
                        item,
                        modifierHorizontalPadding
                    )
                    WayButtonsContent(
                        item,
                        mainAction,
                        additionalAction
                    )
                }

                // Start matches Default except that a small hint appears before the task block and
                // the main button is on top.
                TaskSheetState.Start -> {
                    TitleTimeContent(
                        item,
                        modifierHorizontalPadding
                    )

                    TextTimeContent(
                        item,
                        modifierHorizontalPadding
                    )
                    HintSmallContent(
                        item,
                        modifierHorizontalPadding
                    )
                    TaskContent(
                        item,
                        modifierHorizontalPadding
                    )
                    DefaultButtonsContent(
                        item,
                        mainAction,
                        additionalAction
                    )
                }

                // Started shows the title and the small hint but no time title or time label, so
                // no timer runs in this state.
                TaskSheetState.Started -> {
                        TitleContent(
                            item,
                            modifierHorizontalPadding
                        )
                        HintSmallContent(
                            item,
                            modifierHorizontalPadding
                        )
                        TaskContent(
                            item,
                            modifierHorizontalPadding
                        )
                        DefaultButtonsContent(
                            item,
                            mainAction,
                            additionalAction
                        )
                    }

                // ExpiredCanStart and Expired build identical layouts: title, time title, the time
                // label, the large hint, the task block, and the main button above the additional
                // one. Only what the state itself supplies, its colors and icon, can set them
                // apart.
                TaskSheetState.ExpiredCanStart -> {
                    TitleContent(
                        item,
                        modifierHorizontalPadding
                    )
                    TitleTimeContent(
                        item,
                        modifierHorizontalPadding
                    )
                    TextTimeContent(
                        item,
                        modifierHorizontalPadding
                    )
                    HintBigContent(
                        item,
                        modifierHorizontalPadding
                    )
                    TaskContent(
                        item,
                        modifierHorizontalPadding
                    )
                    DefaultButtonsContent(
                        item,
                        mainAction,
                        additionalAction
                    )
                }

                // Same sections as ExpiredCanStart, and TextTimeContent counts up for this state
                // as well.
                TaskSheetState.Expired -> {
                        TitleContent(
                            item,
                            modifierHorizontalPadding
                        )
                        TitleTimeContent(
                            item,
                            modifierHorizontalPadding
                        )
                        TextTimeContent(
                            item,
                            modifierHorizontalPadding
                        )
                        HintBigContent(
                            item,
                            modifierHorizontalPadding
                        )
                        TaskContent(
                            item,
                            modifierHorizontalPadding
                        )
                        DefaultButtonsContent(
                            item,
                            mainAction,
                            additionalAction
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the item's title in the H2 style with bottom spacing, or nothing at all when the title is
 * empty.
 */
@Composable
private fun TitleContent(
    item: TaskSheetItem,
    modifier: Modifier
) {
    val bottomPadding = ComposeConstants.Value8.value.dp
    val color = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_solid
    )
    if (item.title.isNotEmpty()) {
        TextContent(
            text = item.title, modifier = modifier.padding(
                bottom = bottomPadding
            ).testTag("Title"),
            color = color,
            state = TextState.H2
        )
    }
}

/**
 * Draws the small caption above the time label. Its color resource comes from the state's
 * timeTitle, so each state can tint it differently, and an empty timeTitle skips it.
 */
@Composable
private fun TitleTimeContent(
    item: TaskSheetItem,
    modifier: Modifier
) {
    val textBottomPadding = ComposeConstants.Value4.value.dp
    val color = ContextCompat.getColor(
        LocalContext.current,
        item.state.timeTitle
    )
    if (item.timeTitle.isNotEmpty()) {
        TextContent(
            text = item.timeTitle, modifier = modifier.padding(
                bottom = textBottomPadding
            ).testTag("TimeTitle"),
            color = color,
            state = TextState.Small
        )
    }
}

/**
 * Shows a time label that is refreshed once a minute: ticks starts from item.ticks, and getHours
 * turns it into the displayed text. For Default, Start and Started it counts down, and for every
 * other state it counts up. All three state holders are remembered without keys, so a new item
 * passed to the same composition keeps the old count.
 */
@Composable
private fun TextTimeContent(item: TaskSheetItem, modifier: Modifier) {
    val color = ContextCompat.getColor(
        LocalContext.current,
        item.state.timeText
    )

    val context = LocalContext.current

    // Both the effect's key and its loop use this flag, and once it is set to false the loop
    // breaks. The key object itself never changes, so the effect is not restarted.
    val isTimerRunning = remember { mutableStateOf(true) }

    var ticks by remember { mutableIntStateOf(item.ticks) }

    // The rendered text is held separately from ticks, so the label changes only when the loop
    // writes it, not on every change of ticks.
    val timeValue = remember { mutableStateOf(ticks.getHours(context)) }

    TextContent(
        modifier = modifier.testTag("TimeText"),
        text = timeValue.value,
        color = color,
        state = TextState.H2
    )

    when (item.state) {
        // count down the remaining time
        TaskSheetState.Default,
        TaskSheetState.Start, TaskSheetState.Started -> {

            // Countdown trace starting at 3: after one minute ticks is 2 and the label shows 2's
            // text, and after two minutes it shows 1. At the third minute ticks becomes 0 and the
            // timer stops, but the label still shows 1's text, because only positive values are
            // written.
            LaunchedEffect(isTimerRunning) {
                if (isTimerRunning.value) {
                    while (true) {
                        delay(1.minutes)
                        ticks -= 1

                        if (ticks < 1) {
                            isTimerRunning.value = false
                        }
                        if (ticks > 0) {
                            timeValue.value = ticks.getHours(context)
                        }

                        if (isTimerRunning.value.not()) {
                            break
                        }
                    }
                }
            }
        }
        else -> {
            // count up the overdue time until ticksStop is reached

            LaunchedEffect(isTimerRunning) {
                // Count-up trace with ticks 5 and ticksStop 7: after one minute ticks is 6 and
                // shown, and after two minutes 7 is shown and the loop stops. Because the check
                // follows the increment, a count that already equals or exceeds ticksStop still
                // advances once before stopping.
                if (isTimerRunning.value) {
                    while (true) {
                        delay(1.minutes)
                        ticks += 1

                        if (ticks >= item.ticksStop) {
                            isTimerRunning.value = false
                        }

                        timeValue.value = ticks.getHours(context)

                        if (isTimerRunning.value.not()) {
                            break
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the hint in a white rounded box, with the state's optional icon to the left of the text;
 * nothing is drawn when the hint is empty.
 */
@Composable
private fun HintSmallContent(
    dtoItem: TaskSheetItem,
    modifier: Modifier
) {
    val topPadding = ComposeConstants.Value8.value.dp
    val shapePaint = ComposeConstants.Value8.value.dp
    val paddingHint = ComposeConstants.Value8.value.dp
    val paddingIcon = ComposeConstants.Value8.value.dp
    val color = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black
    )
    val paint = Color(
        ContextCompat.getColor(
            LocalContext.current,
            R.color.color_white
        )
    )
    if (dtoItem.hint.isNotEmpty()) {
        Box(
            modifier = modifier
                .padding(
                    top = topPadding
                )
                .background(
                    color = paint,
                    shape = RoundedCornerShape(shapePaint)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(
                    paddingHint
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // icon is a nullable drawable resource id taken from the state. When it is null
                // the text starts at the row's left edge, still offset by paddingIcon.
                val drawable = dtoItem.state.icon
                if (drawable != null) {
                    Image(
                        imageVector = ImageVector.vectorResource(
                            id = drawable
                        ), contentDescription = "", modifier = Modifier
                    )
                }

                TextContent(
                    text = dtoItem.hint,
                    state = TextState.XSmall,
                    modifier = Modifier.fillMaxWidth().padding(
                        start = paddingIcon
                    ).testTag("HintSmall"),
                    color = color
                )
            }
        }
    }
}

/**
 * Larger form of the hint: the state's optional icon sits centered above centered text, inside the
 * same white rounded box, and nothing is drawn when the hint is empty.
 */
@Composable
private fun HintBigContent(dtoItem: TaskSheetItem, modifier: Modifier) {
    val topPadding = ComposeConstants.Value8.value.dp
    val shapePaint = ComposeConstants.Value8.value.dp
    val paddingHint = ComposeConstants.Value8.value.dp
    val paddingIcon = ComposeConstants.Value8.value.dp
    val bottomHintPadding = ComposeConstants.Value8.value.dp
    val expiredColor = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black
    )
    val paint = Color(
        ContextCompat.getColor(
            LocalContext.current,
            R.color.color_white
        )
    )
    if (dtoItem.hint.isNotEmpty()) {
        Box(
            modifier = modifier
                .padding(
                    top = topPadding
                )
                .background(
                    color = paint,
                    shape = RoundedCornerShape(shapePaint)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    paddingHint
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Centers the icon in a column whose other children align to the start, and spaces
                // it from the top.
                val modifierMakeHorizontalPadding =
                    Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(top = paddingIcon)

                val drawable = dtoItem.state.icon

                if (drawable != null) {
                    Image(
                        imageVector = ImageVector.vectorResource(
                            id = drawable
                        ),
                        contentDescription = "",

                        modifier = modifierMakeHorizontalPadding
                    )
                }

                TextContent(
                    text = dtoItem.hint, state = TextState.XSmall,
                    align = AlignState.Center,
                    modifier = Modifier.fillMaxWidth().padding(
                        top = bottomHintPadding,
                        bottom = bottomHintPadding
                    ).testTag("HintBig"),
                    color = expiredColor
                )
            }
        }
    }
}

/**
 * Places the main button first, then a spacer and the additional button; every listed state except
 * Default uses this order.
 */
@Composable
private fun DefaultButtonsContent(
    item: TaskSheetItem,
    mainAction: () -> Unit,
    additionalAction: () -> Unit
) {
    ButtonMain(
        item,
        mainAction
    )

    val spaceVertical = ComposeConstants.Value16.value.dp
    Spacer(modifier = Modifier.height(spaceVertical))
    ButtonAdditional(
        item,
        additionalAction
    )
}

/**
 * Reverses DefaultButtonsContent, putting the additional button above the main one; only Default
 * uses it.
 */
@Composable
private fun WayButtonsContent(
    item: TaskSheetItem,
    mainAction: () -> Unit,
    additionalAction: () -> Unit
) {
    ButtonAdditional(
        item,
        additionalAction
    )

    val spaceVertical = ComposeConstants.Value16.value.dp
    Spacer(modifier = Modifier.height(spaceVertical))
    ButtonMain(
        item,
        mainAction
    )
}

/**
 * Filled button labeled with item.buttonMain; a click runs mainAction, which TaskSheet turns into
 * the main-action result.
 */
@Composable
private fun ButtonMain(
    item: TaskSheetItem,
    mainAction: () -> Unit
) {
    ActiveButton(
        state = ButtonState.Normal, text = item.buttonMain, modifier = Modifier,
        onClick = {
            mainAction.invoke()
        }
    )
}

/**
 * Borderless button labeled with buttonAdditional; a click runs additionalAction, which TaskSheet
 * turns into the additional-action result.
 */
@Composable
private fun ButtonAdditional(
    dtoItem: TaskSheetItem,
    additionalAction: () -> Unit
) {

    BorderlessButton(
        state = ButtonState.Normal, text = dtoItem.buttonAdditional, modifier = Modifier,
        onClick = {
            additionalAction.invoke()
        }
    )
}

/**
 * Clock icon followed by the item's time text, tagged "TimePeriod" for tests.
 */
@Composable
private fun TimeContent(
    item: TaskSheetItem,
    modifier: Modifier
) {
    val rightPadding = ComposeConstants.Value8.value.dp
    val bottomPadding = ComposeConstants.Value24.value.dp
    val color = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_solid
    )
    Box(
        modifier = modifier.padding(
            bottom = bottomPadding
        ).testTag("TimePeriod"),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                imageVector = ImageVector.vectorResource(
                    id = R.drawable.ic_so_clock
                ), contentDescription = "",
                modifier = Modifier.padding(
                    end = rightPadding
                )
            )
            TextContent(
                text = item.time,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                state = TextState.Default24
            )
        }
    }
}

/**
 * Category row: an optional image loaded from categoryImage, followed by the category text.
 */
@Composable
private fun CategoryContent(
    item: TaskSheetItem,
    modifier: Modifier
) {
    val rightPadding = ComposeConstants.Value8.value.dp
    val topPadding = ComposeConstants.Value16.value.dp
    val bottomPadding = ComposeConstants.Value24.value.dp
    val color = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_solid
    )
    Box(
        modifier = modifier.padding(
            top = topPadding,
            bottom = bottomPadding
        ).testTag("Category"),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // No load is started when categoryImage is empty. When the loader's current value is
            // null, no image is drawn and the text starts at the left.
            val image: Bitmap? = if (item.categoryImage.isNotEmpty())
                ComposeImageViewLoader.loadImage(item.categoryImage).value
            else null


            val drawablePadding = Modifier.padding(end = rightPadding)

            val drawableSize = ComposeConstants.Value24.value.dp

            if (image != null) Image(
                modifier = drawablePadding.size(drawableSize),
                bitmap = image.asImageBitmap(),
                contentDescription = ""
            )
            TextContent(
                text = item.category,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                state = TextState.Default24,
                lines = 2
            )
        }
    }
}

/**
 * Map icon followed by the address text, tagged "Address" for tests.
 */
@Composable
private fun AddressContent(
    item: TaskSheetItem,
    modifier: Modifier
) {
    val rightPadding = ComposeConstants.Value8.value.dp
    val bottomPadding = ComposeConstants.Value16.value.dp
    val color = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_solid
    )
    Box(
        modifier = modifier.padding(
            bottom = bottomPadding
        ).testTag("Address"),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                imageVector = ImageVector.vectorResource(
                    id = R.drawable.ic_so_map
                ), contentDescription = "",
                modifier = Modifier.padding(
                    end = rightPadding
                )
            )
            TextContent(
                text = item.address,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                state = TextState.Default24,
                lines = 2
            )
        }
    }
}

/**
 * Stacks category, time and address in that order, all with the caller's modifier; every listed
 * state branch in ModalSheetContent includes this block.
 */
@Composable
private fun TaskContent(
    dtoItem: TaskSheetItem,
    modifier: Modifier
) {


    CategoryContent(
        dtoItem,
        modifier
    )

    TimeContent(
        dtoItem,
        modifier
    )

    AddressContent(
        dtoItem,
        modifier
    )

}
