/*
 * Builds the Compose screen for finishing a task. It collects the state flows of
 * StartTaskViewModelScreen and renders them as cards for worked time, payment, start, lunch and
 * stop times, a reason for changing the time, and an executor rating. Each user edit goes back to
 * the view model through one of its setters, so the view model holds all form values and error
 * flags and the UI only mirrors them. The bottom bar's stop button calls the view model's check
 * before the caller's clickStopTask. A separate overlay box, drawn after the Scaffold, shows the
 * error snackbar and clears it through setError after a fixed delay.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.SelectedChips
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.UnselectedChips
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui.viewModel.StartTaskViewModelScreen
import com.seldevex.dap.mobile.uikit.block.RatingBlock
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.inputs.state.InputTypeState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBarsBottom
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateless apart from focus, scroll and requester objects: every displayed value is read from the
 * view model and every change is written back to it. The caller supplies two navigation callbacks:
 * clickStopTask for a successful stop press and navigateBack for the close icon.
 */
@Composable
fun TaskFinishScreen(
    viewModel: StartTaskViewModelScreen,
    clickStopTask: () -> Unit,
    navigateBack: () -> Unit
) {
    // Each collectAsState turns a view model flow into a Compose State; reading .value below
    // subscribes this composition, so an emission from any of these flows recomposes the parts of
    // the screen that read it.
    val timeStartLabelItemData = viewModel.timeStartLabelData.collectAsState()
    val timeStopLabelItemData = viewModel.timeStopLabelData.collectAsState()
    val timeStopDataItemData = viewModel.timeStopData.collectAsState()
    val timeStartDataItemData = viewModel.timeStartData.collectAsState()
    val salaryCalculationDataItemData = viewModel.salaryCalculationData.collectAsState()
    val timeWorkedDataItemData = viewModel.timeWorkedData.collectAsState()
    val timeLunchDataItemData = viewModel.timeLunchData.collectAsState()
    val reasonChangeTimeItemData = viewModel.reasonChangeTimeItemData.collectAsState()
    val commentReasonData = viewModel.commentReasonData.collectAsState()
    val errorSnackbarFlowData = viewModel.errorSnackbarFlowData.collectAsState()
    val screenItemData = viewModel.screenItemData.collectAsState()

    // ContextCompat.getColor returns packed ARGB Ints, not Compose Colors; TextContent takes them
    // as textColor. They are looked up again on every recomposition of this function.
    val clickedLunchItemWhite = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val purpleColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple)
    val redColor = ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
    val grayColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)

    // A single requester is remembered across recompositions and attached only to the lunch input,
    // so bringIntoView below always targets that field inside the scrolling column.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // Sizes come from ComposeConstants values converted to dp, so changing a constant changes
    // every element that uses the matching local here.
    val iconSize = ComposeConstants.Value24.value.dp
    val cornerRadius = ComposeConstants.Value20.value.dp
    val lunchInputWidth = ComposeConstants.Value120.value.dp
    val commentInputHeight = ComposeConstants.Value96.value.dp
    val value72 = ComposeConstants.Value72.value.dp
    val cardElevation = ComposeConstants.Value0.value.dp
    val cardSpacing = ComposeConstants.Value4.value.dp
    val errorBottomPadding = ComposeConstants.Value6.value.dp
    val smallPadding = ComposeConstants.Value8.value.dp
    val mediumPadding = ComposeConstants.Value16.value.dp
    val contentBottomPadding = ComposeConstants.Value24.value.dp
    val lunchRowStartPadding = ComposeConstants.Value20.value.dp
    val snackbarBottomPadding = ComposeConstants.Value60.value.dp
    val backgroundColor = colorResource(id = R.color.color_black_10)

    // The Scaffold supplies innerPadding for the top and bottom bars; the content column applies
    // it so the scrolling cards are not hidden under the stop button bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .statusBarsBottom(),
        topBar = {
            Box(contentAlignment = Alignment.TopStart) {
                // The title comes from screenItemData.titleStop and is redrawn whenever
                // screenItemData emits.
                NavigationBar(
                    Modifier.fillMaxWidth(),
                    NavigationBarState.DefaultEmpty,
                    screenItemData.value.titleStop,
                )
                // Aligned to the right end of the Box that also holds the navigation bar, so the
                // close icon overlays the bar instead of taking its own row; the test tag lets UI
                // tests find it.
                IconButton(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterEnd)
                        .testTag("CloseButton"),
                    onClick = {
                        navigateBack.invoke()
                    },
                ) {
                    // Tint Unspecified keeps the drawable's own colors instead of the content
                    // color.
                    Icon(
                        modifier = Modifier.size(iconSize),
                        imageVector = ImageVector.vectorResource(R.drawable.ic_close_story),
                        contentDescription = "",
                        tint = Color.Unspecified,
                    )
                }
            }
        },
        bottomBar = {
            TaskBottomBar(screenItemData.value.stopButtonText) {
                // checkValidData() runs on every press before anything else. clickStopTask is
                // invoked only when it returns false; when it returns true, the press ends here
                // with no navigation.
                if (!viewModel.checkValidData()) {
                    clickStopTask.invoke()
                }
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(backgroundColor)
                .padding(bottom = contentBottomPadding)
                .padding(innerPadding),
        ) {
            // Shown first, above the time and payment cards.
            TaskCard(viewModel)
            // Both cards use weight 1f, so they split the row width equally. Each adds cardSpacing
            // only on the side facing the other, so the gap between them is twice cardSpacing
            // while the outer edges stay flush.
            Row {
                Card(
                    modifier = Modifier
                        .padding(top = smallPadding, end = cardSpacing)
                        .wrapContentHeight()
                        .weight(1f),
                    shape = RoundedCornerShape(cornerRadius),
                    elevation = cardElevation,
                ) {
                    Column {
                        // The worked-time value is the only figure drawn in purpleColor; the
                        // payment figure beside it uses the dark label color.
                        TextContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = mediumPadding)
                                .padding(top = mediumPadding),
                            textState = TextState.H2,
                            text = timeWorkedDataItemData.value,
                            textColor = purpleColor
                        )
                        TextContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = mediumPadding)
                                .padding(top = smallPadding, bottom = mediumPadding),
                            textState = TextState.SiriusTextFieldsMedium,
                            text = screenItemData.value.workedTimeLabel,
                            textColor = clickedLunchItemWhite
                        )
                    }
                }

                Card(
                    modifier = Modifier
                        .padding(start = cardSpacing, top = smallPadding)
                        .wrapContentHeight()
                        .weight(1f),
                    shape = RoundedCornerShape(cornerRadius),
                    elevation = cardElevation,
                ) {
                    Column {
                        TextContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = mediumPadding)
                                .padding(top = mediumPadding),
                            textState = TextState.H2,
                            text = salaryCalculationDataItemData.value,
                            textColor = clickedLunchItemWhite
                        )
                        TextContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = mediumPadding)
                                .padding(top = smallPadding, bottom = mediumPadding),
                            textState = TextState.SiriusTextFieldsMedium,
                            text = screenItemData.value.paymentLabel,
                            textColor = clickedLunchItemWhite
                        )
                    }
                }
            }
            // Groups the editable times: start, lunch, stop, then the optional reason block, all
            // inside one white card.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = smallPadding)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(cornerRadius),
                backgroundColor = Color.White,
                elevation = cardElevation,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The start time is shown through the same TimeView as the stop time, with the
                    // view model's placeholder and current value passed separately.
                    TaskStartTimeView(
                        viewModel = viewModel,
                        label = screenItemData.value.timeStartLabel,
                        timeStart = timeStartLabelItemData.value,
                        timeEnd = timeStartDataItemData.value,
                    )
                    // Same color resource as clickedLunchItemWhite above, fetched again inside
                    // this card's scope.
                    val lunchLabelColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = lunchRowStartPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextContent(
                            modifier = Modifier.weight(1f),
                            textState = TextState.H4,
                            text = screenItemData.value.lunchTimeLabel,
                            textColor = lunchLabelColor
                        )
                        val isFocusedLunchTime = remember { mutableStateOf(false) }
                        // The lunch value is taken from timeLunchData on each emission and each
                        // keystroke goes to setLunchTime, so what the field shows depends on the
                        // value the view model emits back. The BreakTime keyboard and Value2
                        // length states come from the uikit input.
                        Input(
                            modifier = Modifier
                                .width(lunchInputWidth)
                                .bringIntoViewRequester(bringIntoViewRequester),
                            stateType = InputTypeState.Default,
                            text = timeLunchDataItemData.value,
                            label = "-",
                            error = remember { mutableStateOf(false) },
                            stateInput = InputState.Single,
                            stateKeyboard = InputKeyboardState.BreakTime,
                            stateLength = InputLengthState.Value2,
                            onFocus =
                            {
                                coroutineScope.launch {
                                    // Wait briefly before scrolling the field into view
                                    delay(300)
                                    // Runs in the screen's coroutine scope, so it is cancelled if
                                    // the screen leaves composition during the delay.
                                    bringIntoViewRequester.bringIntoView()
                                }
                            },
                            onValueChange =
                            { value ->
                                viewModel.setLunchTime(value)
                            },
                        )
                    }

                    // The stop time shares clearInputStateData with the start view. Setting that
                    // flag affects both fields at once, and the LaunchedEffect further down resets
                    // it.
                    TimeView(
                        fieldName = screenItemData.value.timeStopLabel,
                        fieldValuePlaceholder = timeStopLabelItemData.value,
                        fieldValue = timeStopDataItemData.value,
                        timeError = viewModel.timeStopError,
                        clearInputState = viewModel.clearInputStateData,
                    ) { value ->
                        viewModel.setStopTime(value)
                    }
                    // A plain State read, so flipping showReasonChangeTime in the view model shows
                    // or hides the whole reason block (label, chips and optional comment) on the
                    // next recomposition.
                    if (viewModel.showReasonChangeTime.value) {
                        TextContent(
                            modifier = Modifier
                                .padding(top = smallPadding)
                                .padding(horizontal = mediumPadding),
                            textState = TextState.SiriusTextFieldsMedium,
                            text = screenItemData.value.reasonLabel,
                            textColor = grayColor
                        )

                        FlowRow(
                            modifier = Modifier
                                .padding(top = smallPadding, bottom = mediumPadding)
                                .padding(horizontal = mediumPadding),
                            horizontalArrangement = Arrangement.spacedBy(smallPadding),
                            verticalArrangement = Arrangement.spacedBy(smallPadding),
                        ) {
                            // Reasons are plain strings. A chip counts as selected when its text
                            // equals reasonChangeTimeItemData. If the current reason is "B" in a
                            // list ["A", "B", "C"], only "B" is drawn with SelectedChips; two
                            // equal strings in the list would both appear selected.
                            screenItemData.value.reasonTimeChangeItems.forEach { filterItem ->
                                val clickModifier = Modifier.clickable(onClick = {
                                    viewModel.setReasonChangeTime(filterItem)
                                })
                                // Tapping any chip, selected or not, calls setReasonChangeTime
                                // with that chip's text; this screen has no toggle-off path.
                                if (filterItem == reasonChangeTimeItemData.value) {
                                    SelectedChips(modifier = clickModifier, text = filterItem)
                                } else {
                                    UnselectedChips(modifier = clickModifier, text = filterItem)
                                }
                            }
                        }
                        // The comment field appears only for the last reason in the list
                        if (reasonChangeTimeItemData.value == screenItemData.value.reasonTimeChangeItems.lastOrNull()) {
                            val focusExecutorComment = remember { mutableStateOf(false) }
                            // The error flag here is the view model's reasonTimeChangeError State
                            // itself, so the same flag colors this input and decides whether the
                            // red message below is drawn.
                            Input(
                                modifier = Modifier
                                    .padding(bottom = smallPadding)
                                    .height(commentInputHeight),
                                text = commentReasonData.value,
                                label = screenItemData.value.commentExecutorHint,
                                error = viewModel.reasonTimeChangeError,
                                stateInput = InputState.Multiple,
                                stateKeyboard = InputKeyboardState.Empty,
                                stateLength = InputLengthState.ValueComment,
                                onValueChange = {
                                    viewModel.setReasonTimeChangeComment(it)
                                },
                            )
                            // The message text comes from screenItemData.reasonCommentError and
                            // shows only while the view model keeps the flag true.
                            if (viewModel.reasonTimeChangeError.value) {
                                TextContent(
                                    modifier = Modifier
                                        .padding(start = mediumPadding, bottom = mediumPadding),
                                    textState = TextState.XSSmall,
                                    text = screenItemData.value.reasonCommentError,
                                    textColor = redColor
                                )
                            }
                        }
                    }
                    // The key is the flag's value, so this effect runs again each time the flag
                    // changes, including each time it turns true: after 100 ms it sets the flag
                    // back to false.
                    LaunchedEffect(viewModel.clearInputStateData.value) {
                        // Trace: the flag becomes true, the effect restarts, waits 100 ms and
                        // writes false. That new key restarts the effect once more, which waits
                        // and writes false again; the value does not change, so no further restart
                        // follows.
                        delay(100)
                        viewModel.clearInputStateData.value = false
                    }
                }
            }
            // The rating card: a label, the rating block, an optional error line and a free-text
            // comment for the executor.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = smallPadding)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(cornerRadius),
                backgroundColor = Color.White,
                elevation = cardElevation,
            ) {
                Column {
                    TextContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(mediumPadding),
                        textState = TextState.H5,
                        text = screenItemData.value.rateExecutorLabel,
                        textColor = clickedLunchItemWhite
                    )
                    // Each chosen rate is passed straight to setExecutorRate; this screen passes
                    // no current rating into the block.
                    RatingBlock(Modifier) { rate ->
                        viewModel.setExecutorRate(rate)
                    }
                    // Drawn in red below the stars only while rateExecutorError is true in the
                    // view model.
                    if (viewModel.rateExecutorError.value) {
                        TextContent(
                            modifier = Modifier
                                .padding(start = mediumPadding, bottom = errorBottomPadding),
                            textState = TextState.XSSmall,
                            text = screenItemData.value.rateExecutorLabel,
                            textColor = redColor
                        )
                    }
                    val focusExecutorRateComment = remember { mutableStateOf(false) }
                    // Changes go to setExecutorRateComment; the error flag here is a fresh local
                    // state, so the view model's error flags never mark this input.
                    Input(
                        modifier = Modifier
                            .padding(bottom = mediumPadding)
                            .height(commentInputHeight),
                        text = "",
                        label = screenItemData.value.commentExecutorHint,
                        error = remember { mutableStateOf(false) },
                        stateInput = InputState.Multiple,
                        stateKeyboard = InputKeyboardState.Empty,
                        stateLength = InputLengthState.ValueComment,
                        onValueChange = {
                            viewModel.setExecutorRateComment(it)
                        },
                    )
                }
            }
        }
    }
    // Error snackbar shown above the bottom bar and hidden again after a delay
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Aligned bottom-center of a full-size Box drawn after the Scaffold, so the snackbar
        // overlays the screen content rather than pushing it.
        Box(
            modifier = Modifier
                .padding(bottom = snackbarBottomPadding)
                .align(Alignment.BottomCenter)
        ) {
            // The flow holds a pair: second is the visibility flag and first the optional message,
            // with an empty message used when first is null.
            if (errorSnackbarFlowData.value.second) {
                SnackbarContent(errorSnackbarFlowData.value.first ?: "", SnackbarState.Error)
                // The snackbar stays for 3000 ms before it is cleared.
                val snackbarDelay = 3000L
                // The key is the State object, which stays the same, so the timer does not restart
                // when a new message arrives while the snackbar is already showing. It restarts
                // only when second goes false and then true again, because the effect then leaves
                // and re-enters composition.
                LaunchedEffect(errorSnackbarFlowData) {
                    delay(snackbarDelay)
                    // Clearing the flag removes the snackbar and, with it, this effect from
                    // composition.
                    viewModel.setError(showError = false)
                }
            }
        }
    }
}

/**
 * Wraps TimeView for the start time: it wires the view model's start error, the shared clear flag
 * and setStartTime, and passes InputState.Multiple, which the stop-time call above leaves out.
 */
@Composable
private fun TaskStartTimeView(
    viewModel: StartTaskViewModelScreen,
    label: String,
    timeStart: String,
    timeEnd: String,
) {
    TimeView(
        fieldName = label,
        fieldValuePlaceholder = timeStart,
        fieldValue = timeEnd,
        timeError = viewModel.timeStartError,
        inputState = InputState.Multiple,
        clearInputState = viewModel.clearInputStateData,
    ) { value ->
        viewModel.setStartTime(value)
    }
}
