/*
 * Shows a screen for picking a reason to cancel a work item: a title and text, a list of
 * radio-button reasons, a comment field and a confirm button, with two snackbars overlaid at the
 * bottom. All screen state lives in view model flows that are collected as Compose `State`, so
 * each view model setter causes a recomposition. The only exception is the highlighted radio row,
 * which `ReasonsRadioGroup` keeps in its own remembered id. On confirm, the checked reason (or the
 * last reason as a fallback) and the comment are passed to `navigateReason`. Each snackbar hides
 * itself through the view model after three seconds.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.data.SelectWorkCancelReasonItem
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.data.SelectWorkCancelReasonScreenData
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.viewModel.SelectWorkCancelScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars
import kotlinx.coroutines.delay

@Composable
fun SelectWorkCancelReasonScreen(
    item: SelectWorkCancelReasonScreenData,
    viewModel: SelectWorkCancelScreenViewModel,
    navigateReason: (String?, String?) -> Unit,
    navigateInput: () -> Unit,
) {
    // Resource colors are resolved to ARGB ints and wrapped in `Color(...)` at each use.
    val whiteSolid = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val black = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val margin16 = ComposeConstants.Value16.value.dp

    val margin8 = ComposeConstants.Value8.value.dp

    // Each `collectAsState` result is a remembered `State`, so reading `.value` during composition
    // subscribes this screen to that flow.
    val reasons = viewModel.reasonsState.collectAsState()
    val errorEmptySnackbar = viewModel.errorEmptySnackbarState.collectAsState()
    val successTaskSnackbar = viewModel.successTaskSnackbarState.collectAsState()
    val comment = viewModel.commentState.collectAsState()
    val reasonChecked = viewModel.reasonCheckedState.collectAsState()
    // Taken from the current list on every recomposition, so it is null while the reasons list is
    // empty.
    val customReason = reasons.value.lastOrNull()

    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = Color(whiteSolid))
        .testTag(tag = "SelectWorkCancelReason")
        .statusBars(), contentAlignment = Alignment.TopStart) {

        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // `weight(1f)` lets this scrolling column take all height left over by the button,
            // which keeps the button pinned at the bottom however long the list grows.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(top = ComposeConstants.Value60.value.dp)) {

                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = margin16)
                        .testTag(tag = "SelectWorkCancelReasonTitle"),
                    state = TextState.H3,
                    text = item.title,
                    color = black
                )
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = margin16)
                        .padding(top = margin16, bottom = margin8)
                        .testTag(tag = "SelectWorkCancelReasonText"),
                    state = TextState.Small,
                    text = item.text,
                    color = black
                )

                // Besides recording the choice, a click hides the success snackbar but leaves the
                // error snackbar as it is.
                ReasonsRadioGroup(items = reasons) {
                    viewModel.reasonClicked(it)
                    viewModel.setSuccessTaskSnackbar(false)
                }
                // The field does not display the comment; every edit is pushed to the view model.
                // Any edit hides both snackbars.
                Input(
                    modifier = Modifier
                        .padding(top = margin8)
                        .testTag(tag = "SelectWorkCancelReasonInput"),
                    text = "",
                    label = item.textInput,
                    error = remember { mutableStateOf(false) },
                    trailingIcon = null,
                    maxLines = 3,
                    stateInput = InputState.MultipleLabel,
                    stateKeyboard = InputKeyboardState.Empty,
                    stateLength = InputLengthState.Unspecified,
                    onClick = {},
                    onValueChange = {
                        viewModel.setErrorEmptySnackbar(false)
                        viewModel.setSuccessTaskSnackbar(false)
                        viewModel.setComment(it)
                    }
                )
            }

            ActiveButton(
                modifier = Modifier.padding(margin16),
                text = item.textButton,
                state = ButtonState.Normal,
                customTestTag = "SelectWorkCancelReasonButton",
                onClick = {
                    // With no reason checked but a comment entered, the last (custom) reason is used
                    val reason = if (reasonChecked.value == null && !comment.value.isNullOrEmpty()) {
                        customReason?.parameter
                    }
                    else {
                        // A checked reason always wins, even when a comment is present. With
                        // nothing checked and a null or empty comment, the reason is null and
                        // `navigateReason` receives `(null, comment)`. With nothing checked, a
                        // comment of "late" and three reasons, the third reason's parameter is
                        // sent, or null if the list is empty.
                        reasonChecked.value?.parameter
                    }
                    navigateReason(reason, comment.value)
                })
        }
        // Drawn after the column inside the outer `Box`, so the snackbars overlay the content at
        // the bottom center instead of pushing it up.
        Box(modifier = Modifier
            .padding(bottom = ComposeConstants.Value6.value.dp)
            .align(Alignment.BottomCenter)) {
            // The error snackbar is only hidden here or by editing the comment; nothing on this
            // screen sets it to true.
            if (errorEmptySnackbar.value) {
                SnackbarContent(
                    text = item.textErrorSnackbar,
                    state = SnackbarState.Error,
                    testTag = "SelectWorkCancelReasonSnackbar"
                )
                // The key is the remembered `State` object, which stays the same across
                // recompositions. The timer therefore starts when the snackbar enters composition
                // and is not reset while it stays visible. Setting the flag to false removes this
                // block, which cancels any effect still running.
                LaunchedEffect(errorEmptySnackbar) {
                    delay(3000L)
                    viewModel.setErrorEmptySnackbar(false)
                }
            }
            if (successTaskSnackbar.value) {
                // Remembered inside the `if`, so a fresh instance is created each time the
                // snackbar appears, and it always starts as `!true`, that is false.
                val successSnackbarVisible = remember {mutableStateOf(!successTaskSnackbar.value)}
                SnackbarContent(
                    text = item.textSuccessSnackbar,
                    state = SnackbarState.Success,
                    testTag = "SelectWorkCancelReasonSnackbar",
                    dismiss = successSnackbarVisible
                )
                // Works like the error timer: after 3000 ms the flag is cleared, which removes
                // this block and its effect.
                LaunchedEffect(successTaskSnackbar) {
                    delay(3000L)
                    viewModel.setSuccessTaskSnackbar(false)
                }
            }
        }
    }

    // System back is swallowed on this screen
    BackHandler { }
}

/**
 * Draws one row per reason with a trailing radio button and thin dividers between rows. A tap on
 * the row or on the button marks that item's id as selected and reports the item through
 * `onReasonChange`.
 */
@Composable
fun ReasonsRadioGroup(
    items: State<List<SelectWorkCancelReasonItem>>,
    onReasonChange: (SelectWorkCancelReasonItem) -> Unit
) {
    // -1 marks "nothing selected yet". The selection is held only here and is never read back from
    // the view model, so it resets whenever this composable leaves composition.
    val selectedIdState = remember {
        mutableIntStateOf(-1)
    }
    val margin16 = ComposeConstants.Value16.value.dp
    val margin24 = ComposeConstants.Value24.value.dp
    val margin32 = ComposeConstants.Value32.value.dp
    val black = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val coolGray = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    val barney = ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    val blueGrey = ContextCompat.getColor(LocalContext.current, R.color.color_blue_gray)

    // Forcing left-to-right keeps the text on the left and the radio button on the right even
    // under a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = margin24),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Items have no explicit keys, so per-row remembered state follows list position
            // rather than item identity.
            items.value.forEachIndexed { index, item ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Passed with `indication = null`, so a tap on the row shows no ripple,
                        // while the radio button keeps its own feedback.
                        val interactionSource = remember { MutableInteractionSource() }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(interactionSource = interactionSource, indication = null) {
                                    // Row clicks and radio clicks run the same two steps, so
                                    // either target selects the item the same way.
                                    selectedIdState.intValue = item.id
                                    onReasonChange(item)
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TextContent(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = margin32)
                                    .padding(vertical = margin16)
                                    .testTag(tag = "Text"),
                                text = item.name,
                                color = black
                            )
                            // Selection compares ids, so a single id value highlights every item
                            // that shares it.
                            RadioButton(selected = selectedIdState.intValue == item.id,
                                onClick = {
                                    selectedIdState.intValue = item.id
                                    onReasonChange(item)
                                },
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = Color(barney),
                                    unselectedColor = Color(blueGrey)
                                )
                            )
                        }
                        // Adds a divider after every row except the last; with three reasons,
                        // dividers follow index 0 and 1 only.
                        if (index != items.value.size - 1) {
                            // `padding` comes before `background`, so the 1 dp line is inset 16 dp
                            // from the start edge instead of spanning the full width.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(ComposeConstants.Value1.value.dp)
                                    .padding(start = margin16)
                                    .background(Color(coolGray))
                            )
                        }
                    }
            }
        }
    }
}
