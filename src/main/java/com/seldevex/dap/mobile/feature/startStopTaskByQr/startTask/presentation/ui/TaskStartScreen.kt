/*
 * Builds the Compose screen for starting a task: a header with a close button, a card with task
 * details, a start-time input, a bottom start button and an error snackbar. TaskStartScreen
 * collects StateFlows from StartTaskViewModelScreen (labels, error pair, start time and its
 * placeholder) and passes plain values down to TaskBottomBar and TimeView, while TaskCard collects
 * the work item and labels itself. User actions go the other way: typed time goes to
 * viewModel.setStartTime, the button calls startTaskClick and the close icon calls navigateBack.
 * Two LaunchedEffects write back into the view model: one resets the input-clear flag after 100
 * ms, the other hides the error after 3 s.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui.data.StartStopTaskViewModelItem
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui.viewModel.StartTaskViewModelScreen
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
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
import com.seldevex.dap.mobile.uikit.utils.statusBarsBottom
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value0
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value8
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value12
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value16
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value20
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value24
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value60
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value76
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value120
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value200

import kotlinx.coroutines.delay

/**
 * Root screen composable; it keeps no state of its own and rebuilds from the view model's flows.
 * The outer Box holds the Scaffold and, as its later child, the snackbar Box, so the snackbar is
 * drawn on top of the Scaffold.
 */
@Composable
fun TaskStartScreen(
    viewModel: StartTaskViewModelScreen,
    navigateBack: () -> Unit,
    startTaskClick: () -> Unit
) {
    // collectAsState with no initial value reads the StateFlow's current value, and any composable
    // reading screenData.value recomposes when the view model emits. This item supplies every
    // label and the button text shown here.
    val screenData: State<StartStopTaskViewModelItem> =
        viewModel.screenItemData.collectAsState()

    // Данные об ошибке
    val errorSnackbarData: State<Pair<String?, Boolean>> =
        viewModel.errorSnackbarFlowData.collectAsState()

    // Время начала
    val startTimeData: State<String?> =
        viewModel.timeStartData.collectAsState()
    // The placeholder label and the entered time come from separate flows, so the placeholder
    // stays visible while startTimeData is null; TimeView turns a null time into an empty string.
    val startTimeLabelData: State<String> =
        viewModel.timeStartLabelData.collectAsState()

    // Despite the name, this value sizes the close icon, not a card's padding.
    val paddingStartCardDefaultValue = Dp(Value24.value)
    val paddingCardDefaultValue = Dp(Value20.value)
    val heightTimesCardDefaultValue = Dp(Value76.value)
    val elevationTimesCardDefaultValue = Dp(Value0.value)
    val paddingTopTimesCardValue = Dp(Value8.value)
    val heightTopTaskGoalsViewDefaultValue = Dp(Value60.value)
    // Grey backdrop behind the cards; TaskCard resolves the same color for its avatar circle.
    val backgroundColor = colorResource(R.color.color_black_10)

    Box(
        modifier = Modifier
    ) {
        // statusBarsPadding and statusBarsBottom keep the bars out of the system areas, and the
        // content padding the Scaffold passes in is applied below so content does not slide under
        // the top or bottom bar.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .statusBarsBottom(),
            bottomBar = {
                TaskBottomBar(
                    buttonText = screenData.value.startButtonText,
                    onClick = {
                        startTaskClick()
                    }
                )
            },

            topBar = {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                ) {
                    // The title spans the full width and the close button is laid over its right
                    // end by the CenterEnd alignment inside the same Box.
                    NavigationBar(
                        navigationBarState = NavigationBarState.DefaultEmpty,
                        modifier = Modifier.fillMaxWidth(),
                        titlePart1 = screenData.value.titleStart
                    )

                    // The test tag lets UI tests find and press the close button.
                    IconButton(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .testTag("CloseButton"),
                        onClick = {
                            navigateBack()
                        }
                    ) {
                        // Color.Unspecified leaves the drawable's own colors untouched instead of
                        // tinting it with the content color.
                        Icon(
                            imageVector = ImageVector.vectorResource(
                                id = R.drawable.ic_close_story,
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .size(paddingStartCardDefaultValue),
                            tint = Color.Unspecified
                        )
                    }
                }
            },
        ) {
            // `it` is the Scaffold's inner padding; without it the column would be measured under
            // the top and bottom bars.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // TaskCard gets the whole view model and collects workItemData and
                    // screenItemData itself, so it recomposes on its own flows.
                    TaskCard(viewModel)
                    //Время
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = paddingTopTimesCardValue)
                            .height(heightTimesCardDefaultValue),
                        RoundedCornerShape(paddingCardDefaultValue),
                        backgroundColor = Color.White,
                        elevation = elevationTimesCardDefaultValue
                    ) {
                        // The view model's MutableState objects for the error and clear flags are
                        // passed by reference, so Input reads them and changes made on either side
                        // are seen by the other.
                        TimeView(
                            fieldName = screenData.value.timeStartLabel,
                            fieldValuePlaceholder = startTimeLabelData.value,
                            fieldValue = startTimeData.value,
                            timeError = viewModel.timeStartError,
                            clearInputState = viewModel.clearInputStateData,
                            onChange = {
                                viewModel.setStartTime(it)
                            })
                        // Сбрасываем флаг очистки поля после небольшой задержки
                        LaunchedEffect(viewModel.clearInputStateData.value) {
                            // The key is the flag's value, so this effect runs again each time
                            // the flag changes, including each time it turns true. The 100 ms
                            // pause lets Input see a true flag before it is reset.
                            delay(100)
                            // Changing the flag from true to false changes the effect key, so the
                            // effect starts once more, waits again and writes false a second time;
                            // since the value then stays false, nothing restarts after that.
                            viewModel.clearInputStateData.value = false
                        }
                    }
                }
            }
        }
        // Bottom padding from Value60 lifts the snackbar clear of the bottom button bar, centred
        // horizontally.
        Box(
            modifier = Modifier
                .padding(bottom = heightTopTaskGoalsViewDefaultValue)
                .align(Alignment.BottomCenter)
        ) {
            // The pair's second part is the visibility flag and the first part the message; a null
            // message shows an empty snackbar.
            if (errorSnackbarData.value.second) {
                SnackbarContent(
                    text = errorSnackbarData.value.first ?: "",
                    snackbarState = SnackbarState.Error
                )
                // The snackbar stays visible for 3000 ms before it is hidden.
                val snackbarDelay = 3000L
                // The key is the remembered State holder, not its value, so the timer starts when
                // this branch enters composition and is not restarted by new error values that
                // arrive while the snackbar is already shown.
                LaunchedEffect(errorSnackbarData) {
                    delay(snackbarDelay)
                    // Once the view model clears the flag, the if-branch leaves composition and
                    // this effect is cancelled with it.
                    viewModel.setError(showError = false)
                }
            }
        }
    }
}

/**
 * White strip with one full-width button; padding is Value16 at the sides and Value8 above and
 * below.
 */
@Composable
fun TaskBottomBar(buttonText: String, onClick: () -> Unit) {
    val heightBottomBarDefaultValue = Dp(Value8.value)
    val paddingBottomBarDefaultValue = Dp(Value16.value)

    // The focus manager is read here so the click handler can drop focus from the time input
    // before the start action runs.
    val clearFocus = LocalFocusManager.current

    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                start = paddingBottomBarDefaultValue,
                end = paddingBottomBarDefaultValue,
                top = heightBottomBarDefaultValue,
                bottom = heightBottomBarDefaultValue
            )
    ) {
        // Focus is cleared before onClick, so the time field loses focus before startTaskClick is
        // called.
        ActiveButton(
            label = buttonText,
            modifier = Modifier.fillMaxWidth(),
            buttonState = ButtonState.LargePurple,
            onActiveButtonClicked = {
                clearFocus.clearFocus()
                onClick()
            },
        )
    }
}

/**
 * Task summary card with rounded bottom corners only: an avatar with the executor's name, then
 * rows for category, date, duration and place. Labels come from screenItemData and values from
 * workItemData; when vacancy is null, its three rows show empty values.
 */
@Composable
fun TaskCard(viewModel: StartTaskViewModelScreen) {
    // getColor returns a resolved ARGB int, which is what TextContent receives as its color here.
    val dateColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    val cardTaskTypeTopPadding = Dp(Value8.value)
    val heightTextViewDefaultValue = Dp(Value12.value)
    val taskCardStartPadding = Dp(Value16.value)
    val paddingCardDefaultValue = Dp(Value20.value)
    val elevationCardDefaultValue = Dp(Value0.value)
    // Value60 sets both the height of the avatar row and the avatar's width and height, so the
    // avatar is a square inside that row.
    val heightTopTaskGoalsViewDefaultValue = Dp(Value60.value)

    val workItemData: State<WorkItem> =
        viewModel.workItemData.collectAsState()

    val screenData: State<StartStopTaskViewModelItem> =
        viewModel.screenItemData.collectAsState()

    val avatarBackgroundColor = colorResource(R.color.color_black_10)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        RoundedCornerShape(
            bottomStart = paddingCardDefaultValue,
            bottomEnd = paddingCardDefaultValue
        ),
        elevation = elevationCardDefaultValue
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = taskCardStartPadding,
                    top = cardTaskTypeTopPadding,
                    end = taskCardStartPadding,
                    bottom = paddingCardDefaultValue
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(heightTopTaskGoalsViewDefaultValue),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The circular background is painted on the full square, and the Value12 padding
                // applied afterwards insets the icon inside that circle.
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = R.drawable.bxs_profile_avatar_empty,
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .height(heightTopTaskGoalsViewDefaultValue)
                        .width(heightTopTaskGoalsViewDefaultValue)
                        .background(
                            shape = CircleShape,
                            color = avatarBackgroundColor
                        )
                        .padding(heightTextViewDefaultValue)
                )
                // A missing executor or name shows an empty name instead of failing.
                val completeName: String = workItemData.value.executor?.completeName ?: ""
                TextContent(
                    text = completeName,
                    textState = TextState.H3,
                    color = dateColor,
                    modifier = Modifier.padding(start = taskCardStartPadding)
                )
            }
            // Категория
            TextBlockField(
                fieldName = screenData.value.taskLabel,
                fieldValue = workItemData.value.getCategoryName(),
                modifier = Modifier.padding(top = taskCardStartPadding)
            )

            // Дата
            TextBlockField(
                fieldName = screenData.value.dateLabel,
                fieldValue = workItemData.value.vacancy?.dateWithDayWeek() ?: "",
                modifier = Modifier.padding(top = heightTextViewDefaultValue)
            )

            // Длительность
            TextBlockField(
                fieldName = screenData.value.durationLabel,
                fieldValue = workItemData.value.vacancy?.timeShortWithHour() ?: "",
                modifier = Modifier.padding(top = heightTextViewDefaultValue)
            )

            // Адрес
            TextBlockField(
                fieldName = screenData.value.addressLabel,
                fieldValue = workItemData.value.vacancy?.place ?: "",
                modifier = Modifier.padding(top = heightTextViewDefaultValue)
            )
        }
    }
}

/**
 * One label and value pair on a single line; the caller's modifier sets the top spacing and
 * fillMaxWidth is added to it. The value is drawn in a darker color and spaced Value8 from the
 * label.
 */
@Composable
fun TextBlockField(modifier: Modifier, fieldName: String, fieldValue: String) {
    val dateColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val timesColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    val paddingRightTextValue = Dp(Value8.value)
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TextContent(
            text = fieldName,
            textState = TextState.SiriusTextFieldsMedium,
            color = dateColor
        )

        TextContent(
            text = fieldValue,
            textState = TextState.SiriusTextFieldsMedium,
            color = timesColor,
            modifier = Modifier.padding(start = paddingRightTextValue)
        )
    }
}

/**
 * Row with a label on the left and a fixed-width time Input on the right, filling the card's
 * height and centring both vertically. A null fieldValue shows as empty text and a null inputState
 * falls back to InputState.Single; when no clearInputState is passed, a new false state is created
 * on each call.
 */
@Composable
fun TimeView(
    fieldName: String,
    fieldValuePlaceholder: String,
    fieldValue: String? = "",
    readOnly: Boolean = false,
    timeError: MutableState<Boolean>,
    inputState: InputState? = InputState.Single,
    clearInputState: MutableState<Boolean> = mutableStateOf(false),
    onChange: (String) -> Unit
) {
    val paddingHeaderViewDefaultValue = Dp(Value20.value)
    val paddingInputViewDefaultValue = Dp(Value200.value)
    val widthInputViewDefaultValue = Dp(Value120.value)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    Row(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = paddingHeaderViewDefaultValue),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the fixed-size Input leaves over, so long
        // labels take the remaining space instead of pushing the Input.
        TextContent(
            text = fieldName,
            textState = TextState.H4,
            modifier = Modifier
                .width(paddingInputViewDefaultValue)
                .weight(1f),
            color = textColor,
        )

        // Input gets the time keyboard, a length limit of InputLengthState.Value5 and the shared
        // error and clear-request states; each change is forwarded to onChange as typed, with no
        // parsing here.
        Input(
            stateKeyboard = InputKeyboardState.Time,
            stateType = InputTypeState.Default,
            label = fieldValuePlaceholder,
            text = fieldValue.orEmpty(),
            stateLength = InputLengthState.Value5,
            isReadOnly = readOnly,
            clearRequested = clearInputState,
            error = timeError,
            stateInput = inputState ?: InputState.Single,
            onValueChange = {
                onChange(it)
            },
            modifier = Modifier.width(widthInputViewDefaultValue),
        )
    }
}
