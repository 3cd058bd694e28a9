/*
 * Shows a bottom sheet where the user enters a phone number or an ID, then shows the result of
 * checking that value. InviteModalSheet hosts a BottomSheetScaffold that starts collapsed with
 * zero peek height and expands itself once. Inside it, InviteModalSheetContent collects the view
 * model's flows and picks one input block from a locally remembered InviteSheetState. Each edit
 * goes through a wrapper that calls the caller only when the value differs from the model's value,
 * then stores it with setPhone or setId. Below the input, StateContent turns the model's
 * CheckExecutorState and CheckExecutorType into a loading area, an error, a retry or an executor
 * block, whose buttons call back to the caller.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorType
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view.viewModel.InviteExecutorScreenViewModel
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.StateError
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.StateErrorRepeat
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.StateExecutorBlocked
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.StateExecutorExist
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.StateExecutorInvited
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.StateExecutorNotExist
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.StateExecutorTaken
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.TextContent
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.TitleContent
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetProfileItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetState
import com.seldevex.dap.mobile.uikit.screens.mainBlocks.StateLoading
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.WidgetCloseImage
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Button that switches the input between phone and ID mode
@Composable
private fun ImageButtonContent(
    state: InviteSheetState,
    actionButton: (InviteSheetState) -> Unit,
) {
    // ContextCompat.getColor returns each resource color as an ARGB Int, which is wrapped with
    // Color(Int) where it is drawn. idIcon fills the button background and idText colors the "ID"
    // label.
    val idIcon = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)
    val idText = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    // This remembered interaction source, together with indication = null below, lets the box take
    // clicks without drawing a ripple or pressed effect.
    val interactionSource = remember { MutableInteractionSource() }
    // The box is a fixed 68 by 56 dp, with 24 dp padding on each side and 16 dp at top and bottom,
    // which leaves an inner content area of 20 by 24 dp.
    Box(
        modifier = Modifier
            .width(ComposeConstants.Value68.value.dp)
            .height(ComposeConstants.Value56.value.dp)
            .background(
                color = Color(idIcon),
                shape = RoundedCornerShape(ComposeConstants.Value16.value.dp)
            )
            .padding(
                start = ComposeConstants.Value24.value.dp,
                top = ComposeConstants.Value16.value.dp,
                end = ComposeConstants.Value24.value.dp,
                bottom = ComposeConstants.Value16.value.dp,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Passes back the state the button was drawn in. Every caller in this file ignores
                // that argument and switches to the other mode by itself.
                actionButton(state)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The content shows the mode a tap switches to: "ID" text in Phone mode, a phone icon in
        // Id mode. Default draws an empty box, although DefaultContent never places this button.
        when (state) {
            InviteSheetState.Default -> {}
            InviteSheetState.Phone -> {
                TextContent(
                    modifier = Modifier,
                    text = "ID",
                    color = idText,
                    state = TextState.SiriusButtonsLarge
                )
            }
            InviteSheetState.Id -> {
                Image(
                    modifier = Modifier.align(Alignment.Center),
                    imageVector = ImageVector.vectorResource(R.drawable.bxs_icon_phone),
                    contentDescription = "",
                )
            }
        }
    }
}

/**
 * Phone input for Default mode. Unlike PhoneContent it has no title and no mode button, so the
 * sheet cannot leave Default from here. The field shows the phone passed in, not the model's
 * phoneData, and sends each edit to actionPhone.
 */
@Composable
private fun DefaultContent(
    item: InviteSheetItem,
    phone: String,
    inputFocusPhone: FocusRequester,
    actionPhone: (String) -> Unit,
    needFocus: State<Boolean>
) {
    // The keyboard controller is nullable where no software keyboard controller is provided, which
    // is why the effects below call show() with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val isFocused = remember { mutableStateOf(false) }
    val isClearImage = remember { mutableStateOf(phone.isNotEmpty()) }
    Input(
        modifier = Modifier
            .padding(
                top = ComposeConstants.Value20.value.dp,
                bottom = ComposeConstants.Value16.value.dp,
            )
            .focusRequester(inputFocusPhone),
        rootModifier = Modifier,
        text = phone,
        label = "",
        placeholder = item.phone,
        isReadOnly = false,
        error = remember { mutableStateOf(false) },
        stateInput = InputState.SingleClear,
        stateKeyboard = InputKeyboardState.PhoneInvite,
        stateLength = InputLengthState.ValuePhone,
        horizontalPadding = ComposeConstants.Value0.value.dp,
        onClick = {},
        onValueChange = { value ->
            isClearImage.value = false
            actionPhone(value)
        },
        onFocus = {
            isFocused.value = true
        },
        maxLines = 1,
    )
    // Focus the input and show the keyboard once the sheet has appeared
    LaunchedEffect(Unit) {
        inputFocusPhone.requestFocus()
        delay(1000)
        keyboardController?.show()
    }
    // Keyed on needFocus.value, this effect restarts each time the model changes the flag and acts
    // only when the new value is true, waiting 200 ms instead of the 1000 ms of the first-entry
    // effect. A change back to false cancels a wait that is still pending.
    LaunchedEffect(needFocus.value) {
        if (needFocus.value) {
            inputFocusPhone.requestFocus()
            delay(200)
            keyboardController?.show()
        }
    }
}

/**
 * ID input with a title above it and the mode button beside it. The caller passes the model's
 * idData value as its text, so the field follows what setId stores. The FocusRequester it receives
 * is the same one the phone blocks use. Only one input block is in composition at a time, so the
 * requester is attached to a single field.
 */
@Composable
private fun IdContent(
    item: InviteSheetItem,
    state: InviteSheetState,
    id: String,
    inputFocusId: FocusRequester,
    actionId: (String) -> Unit,
    actionContent: (InviteSheetState) -> Unit,
    needFocus: State<Boolean>
) {
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    val isFocused = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val isClearImage = remember { mutableStateOf(id.isNotEmpty()) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextContent(
            text = item.idTitle,
            color = colorText,
            state = TextState.SiriusH6,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = ComposeConstants.Value20.value.dp,
                )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = ComposeConstants.Value4.value.dp,
                    bottom = ComposeConstants.Value16.value.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) on rootModifier makes the input take whatever width the fixed 68 dp
            // button leaves in the row, and the end padding keeps 8 dp between the two.
            Input(
                modifier = Modifier
                    .focusRequester(inputFocusId)
                    .padding(end = ComposeConstants.Value8.value.dp),
                text = id,
                label = "",
                placeholder = item.idLabel,
                isReadOnly = false,
                error = remember { mutableStateOf(false) },
                stateInput = InputState.SingleClear,
                stateKeyboard = InputKeyboardState.Id,
                stateLength = InputLengthState.ValueId,
                rootModifier = Modifier.weight(1f),
                horizontalPadding = ComposeConstants.Value0.value.dp,
                onClick = {},
                onValueChange = { value ->
                    isClearImage.value = false
                    actionId(value)
                },
                onFocus = {
                    isFocused.value = true
                },
                maxLines = 1,
            )
            ImageButtonContent(
                state = state,
                actionButton = { actionContent(it) }
            )
        }
    }
    // This runs each time the block enters composition, including every switch from Phone to Id,
    // because the when branch in InviteModalSheetContent composes a new IdContent. It focuses at
    // once and shows the keyboard after 1000 ms.
    LaunchedEffect(Unit) {
        inputFocusId.requestFocus()
        delay(1000)
        keyboardController?.show()
    }
    // Same needFocus handling as in the phone blocks: it restarts on each change of the flag and
    // refocuses only when the flag becomes true.
    LaunchedEffect(needFocus.value) {
        if (needFocus.value) {
            inputFocusId.requestFocus()
            delay(200)
            keyboardController?.show()
        }
    }
}

/**
 * Public entry point. The scaffold's own content is empty and its background transparent, so only
 * the sheet is drawn. phoneDefault reaches the phone inputs as their text, and every callback is
 * passed on unchanged to InviteModalSheetContent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InviteModalSheet(
    item: InviteSheetItem,
    phoneDefault: String,
    viewModel: InviteExecutorScreenViewModel,
    actionClose: () -> Unit,
    actionPhone: (InviteSheetState, String) -> Unit,
    actionId: (InviteSheetState, String) -> Unit,
    actionCancel: () -> Unit,
    actionInvite: (String, CheckExecutorState, CheckExecutorType, InviteSheetProfileItem) -> Unit,
) {
    val scope = rememberCoroutineScope()

    // The half-transparent black is resolved here and passed as the scaffold's contentColor, not
    // as a background.
    val screenOverlay = LocalContext.current.run {
        ContextCompat.getColor(
            this,
            R.color.color_black_half_transparent
        )
    }

    val density = LocalDensity.current

    // The state is remembered with density as its key. A change of density builds a new state,
    // which again starts Collapsed.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember(density) { BottomSheetState(BottomSheetValue.Collapsed, density) }
    )

    // Only the top corners are rounded. The Card inside the sheet repeats the same 24 dp radius.
    val roundedShape = RoundedCornerShape(
        topStart = ComposeConstants.Value24.value.dp,
        topEnd = ComposeConstants.Value24.value.dp,
    )

    // With sheetGesturesEnabled = false no drag or swipe can move the sheet. The close and cancel
    // callbacks are the only exits this file offers.
    BottomSheetScaffold(
        scaffoldState = bottomSheetScaffoldState,
        sheetShape = roundedShape,
        sheetContent = {
            InviteModalSheetContent(
                item,
                phoneDefault,
                viewModel,
                actionClose,
                actionPhone,
                actionId,
                actionCancel,
                actionInvite
            )
        },
        sheetGesturesEnabled = false,
        sheetBackgroundColor = Color.White,
        backgroundColor = Color.Transparent,
        contentColor = Color(screenOverlay),
        sheetPeekHeight = with(density) {
            ComposeConstants.Value0.value.dp
        },
        content = {},
    )

    // Opens the sheet once it has entered the composition: collapsed, with its peek height of 0 dp,
    // none of it would be drawn
    LaunchedEffect(scope) {
        // LaunchedEffect(scope) runs once per entry into composition, since the remembered scope
        // stays the same across recompositions. This child coroutine is cancelled with the effect
        // when the sheet leaves composition. expand() suspends until its animation ends.
        launch {
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }
}

/**
 * Body of the sheet. Each collectAsState turns a model flow into State that is read below, so an
 * emission on any of them recomposes this body. The input mode is a local state set once from
 * item.state. remember has no key, so later changes to item.state are not picked up. The mode
 * chooses the input block and is also passed to StateContent and to the phone and ID callbacks.
 * When no executor type has been collected, the invite callback sends
 * CheckExecutorType.Unavailable.
 */
@Composable
private fun InviteModalSheetContent(
    item: InviteSheetItem,
    phone: String,
    model: InviteExecutorScreenViewModel,
    actionClose: () -> Unit,
    actionPhone: (InviteSheetState, String) -> Unit,
    actionId: (InviteSheetState, String) -> Unit,
    actionCancel: () -> Unit,
    actionInvite: (String, CheckExecutorState, CheckExecutorType, InviteSheetProfileItem) -> Unit,
) {

    val stateContent = model.stateData.collectAsState()
    val stateExecutor = model.stateExecutorData.collectAsState()
    val executor = model.executorData.collectAsState()
    // Holds the model's phone value. The phone change check, the phone retry and the invite send
    // this value.
    val currentPhone = model.phoneData.collectAsState()
    val id = model.idData.collectAsState()
    val timer = model.timerData.collectAsState()
    val needFocus = model.needFocusState.collectAsState()
    // One FocusRequester serves whichever input block is shown. It is remembered here so that it
    // survives switches between modes.
    val inputFocusPhone = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    val state = remember { mutableStateOf(item.state) }

    // Zero elevation and a white background rounded like the sheet shape make the card blend into
    // the sheet.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = ComposeConstants.Value24.value.dp,
                    topEnd = ComposeConstants.Value24.value.dp,
                )
            ),
        elevation = ComposeConstants.Value0.value.dp,
    ) {
        Column(
            modifier = Modifier.padding(all = ComposeConstants.Value16.value.dp),
        ) {
            Row(
                modifier = Modifier,
            ) {
                TitleContent(
                    modifier = Modifier
                        .padding(
                            top = ComposeConstants.Value8.value.dp,
                        )
                        .weight(1f),
                    text = item.title
                )
                WidgetCloseImage(
                    modifier = Modifier.align(Alignment.Top),
                    navigationClose = {
                        keyboardController?.hide()
                        actionClose()
                    }
                )
            }
            // item.text is shown under the title in every mode.
            TextContent(
                text = item.text,
            )
            // Changing state.value swaps the composed block. The new block's first-entry effect
            // then focuses its field and brings up the keyboard again.
            when (state.value) {
                InviteSheetState.Default -> {
                    // The wrapper compares before it stores. With the model holding "123" and an
                    // edit to "1234", actionPhone(Default, "1234") runs and then setPhone stores
                    // "1234". An edit equal to the collected value only reaches setPhone. In this
                    // branch the mode sent is InviteSheetState.Default.
                    DefaultContent(
                        item,
                        phone,
                        inputFocusPhone,
                        actionPhone = { value ->
                            if (currentPhone.value != value) {
                                actionPhone(state.value, value)
                            }
                            model.setPhone(value)
                        },
                        needFocus,
                    )
                }
                InviteSheetState.Phone -> {
                    // Same forwarding rule as in Default, but the mode sent is Phone. The mode
                    // button sets the local mode to Id and hands CheckExecutorState.Default to the
                    // model, ignoring the state the button passes.
                    PhoneContent(
                        item = item,
                        state = state.value,
                        phone = phone,
                        inputFocusPhone = inputFocusPhone,
                        actionPhone = { value ->
                            if (currentPhone.value != value) {
                                actionPhone(state.value, value)
                            }
                            model.setPhone(value)
                        },
                        actionContent = {
                            state.value = InviteSheetState.Id
                            model.setState(CheckExecutorState.Default)
                        },
                        needFocus = needFocus,
                    )
                }
                InviteSheetState.Id -> {
                    // The ID field shows id.value, and its wrapper compares against that same
                    // value before calling setId. The button switches back to Phone and again
                    // hands CheckExecutorState.Default to the model. inputFocusPhone is reused
                    // here as the ID field's requester.
                    IdContent(
                        item = item,
                        state = state.value,
                        id = id.value,
                        inputFocusId = inputFocusPhone,
                        actionId = { value ->
                            if (id.value != value) {
                                actionId(state.value, value)
                            }
                            model.setId(value)
                        },
                        actionContent = {
                            state.value = InviteSheetState.Phone
                            model.setState(CheckExecutorState.Default)
                        },
                        needFocus = needFocus,
                    )
                }
            }

            // The retry resends the model's current phone or ID value with the current mode. The close
            // path hides the keyboard before actionCancel runs.
            StateContent(
                state = stateContent.value,
                type = stateExecutor.value,
                sheetState = state.value,
                item = executor.value,
                sheetItem = item,
                phone = timer.value,
                actionClose = {
                    keyboardController?.hide()
                    actionCancel()
                },
                actionRepeat = {
                    if (state.value == InviteSheetState.Id) {
                        // Only Id mode replays through actionId.
                        actionId(state.value, id.value)
                    } else {
                        // Both Phone and Default modes reach this branch and replay the collected
                        // phone through actionPhone.
                        actionPhone(state.value, currentPhone.value)
                    }
                },
                actionInvite = {
                    actionInvite(currentPhone.value, stateContent.value, stateExecutor.value ?: CheckExecutorType.Unavailable, executor.value)
                }
            )
        }
    }
}

/**
 * Phone input for Phone mode: a title from item.phoneTitle, the field, and the mode button beside
 * it. Layout and focus effects mirror IdContent. The field shows the phone passed in and sends
 * each edit to actionPhone.
 */
@Composable
private fun PhoneContent(
    item: InviteSheetItem,
    state: InviteSheetState,
    phone: String,
    inputFocusPhone: FocusRequester,
    actionPhone: (String) -> Unit,
    actionContent: (InviteSheetState) -> Unit,
    needFocus: State<Boolean>
) {
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    val isFocused = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val isClearImage = remember { mutableStateOf(phone.isNotEmpty()) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextContent(
            text = item.phoneTitle,
            color = colorText,
            state = TextState.SiriusH6,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = ComposeConstants.Value20.value.dp,
                )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = ComposeConstants.Value4.value.dp,
                    bottom = ComposeConstants.Value16.value.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Uses the same keyboard and length states as DefaultContent, so both phone blocks
            // accept the same input.
            Input(
                modifier = Modifier
                    .focusRequester(inputFocusPhone)
                    .padding(end = ComposeConstants.Value8.value.dp),
                text = phone,
                label = "",
                placeholder = item.phoneLabel,
                isReadOnly = false,
                error = remember { mutableStateOf(false) },
                stateInput = InputState.SingleClear,
                stateKeyboard = InputKeyboardState.PhoneInvite,
                stateLength = InputLengthState.ValuePhone,
                rootModifier = Modifier.weight(1f),
                horizontalPadding = ComposeConstants.Value0.value.dp,
                onClick = {},
                onValueChange = { value ->
                    isClearImage.value = false
                    actionPhone(value)
                },
                onFocus = {
                    isFocused.value = true
                },
                maxLines = 1,
            )
            ImageButtonContent(
                state = state,
                actionButton = { actionContent(it) }
            )
        }
    }
    // Entering Phone mode, including a switch back from Id, composes this block anew, so the field
    // is focused and the delayed keyboard comes back each time.
    LaunchedEffect(Unit) {
        inputFocusPhone.requestFocus()
        delay(1000)
        keyboardController?.show()
    }
    LaunchedEffect(needFocus.value) {
        if (needFocus.value) {
            inputFocusPhone.requestFocus()
            delay(200)
            keyboardController?.show()
        }
    }
}

/**
 * Chooses the area under the input from the check state. Default and Loading both reserve
 * heightLoading below the hint text, left empty in one and filled by a loader in the other.
 * Executor hands off to StateExecutorContent. The three error states only offer actionClose, and
 * the two repeat states offer actionRepeat. The phone parameter carries the model's timerData
 * here.
 */
@Composable
private fun StateContent(
    state: CheckExecutorState,
    type: CheckExecutorType?,
    sheetState: InviteSheetState,
    item: InviteSheetProfileItem,
    sheetItem: InviteSheetItem,
    phone: String,
    actionClose: () -> Unit,
    actionRepeat: () -> Unit,
    actionInvite: () -> Unit,
) {
    // The spacer and the loader share this 164 dp. Changing one without the other would make the
    // sheet change height when loading begins.
    val heightLoading = ComposeConstants.Value164.value.dp
    when (state) {
        CheckExecutorState.Default -> {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                StateTextContent(sheetState, sheetItem)
                Spacer(
                    Modifier
                        .height(
                            height = heightLoading
                        )
                        .fillMaxWidth()
                )
            }
        }
        CheckExecutorState.Loading -> {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                StateTextContent(sheetState, sheetItem)
                StateLoading(
                    modifier = Modifier
                        .height(heightLoading)
                        .fillMaxWidth(),
                )
            }
        }
        CheckExecutorState.Executor -> {
            StateExecutorContent(
                type,
                sheetState,
                item,
                sheetItem,
                phone,
                actionInvite,
                actionClose
            )
        }
        // Error and ErrorUnavailable draw the same block: the value passed as phone as text, and
        // buttonError wired to close.
        CheckExecutorState.Error -> {
            StateError(
                text = phone,
                button = sheetItem.buttonError,
                action = actionClose
            )
        }
        CheckExecutorState.ErrorUnavailable -> {
            StateError(
                text = phone,
                button = sheetItem.buttonError,
                action = actionClose
            )
        }
        // Only the button label differs from Error: it uses buttonConnection.
        CheckExecutorState.ErrorConnection -> {
            StateError(
                text = phone,
                button = sheetItem.buttonConnection,
                action = actionClose
            )
        }
        // Both repeat states show buttonErrorRepeat with no text and run the check again through
        // actionRepeat.
        CheckExecutorState.ErrorRepeat -> {
            StateErrorRepeat(
                button = sheetItem.buttonErrorRepeat,
                action = actionRepeat
            )
        }
        CheckExecutorState.ErrorConnectionRepeat -> {
            StateErrorRepeat(
                button = sheetItem.buttonErrorRepeat,
                action = actionRepeat
            )
        }
    }
}

/**
 * Centered hint above the result area: phoneText in Phone mode, idText in Id mode. An empty hint
 * composes nothing, so it takes no space. Default never shows a hint.
 */
@Composable
private fun StateTextContent(
    state: InviteSheetState,
    item: InviteSheetItem,
) {
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    when (state) {
        InviteSheetState.Phone -> {
            if (item.phoneText.isNotEmpty()) {
                TextContent(
                    text = item.phoneText,
                    color = colorText,
                    state = TextState.SiriusTextFieldsSmall,
                    modifier = Modifier
                        .fillMaxWidth(),
                    alignState = AlignState.Center,
                )
            }
        }
        InviteSheetState.Id -> {
            if (item.idText.isNotEmpty()) {
                TextContent(
                    text = item.idText,
                    color = colorText,
                    state = TextState.SiriusTextFieldsSmall,
                    modifier = Modifier
                        .fillMaxWidth(),
                    alignState = AlignState.Center,
                )
            }
        }
        InviteSheetState.Default -> {}
    }
}

/**
 * Shows the result once a check has found something. Exist and NotExist lead to actionInvite,
 * while InvitationSent, TaskTaken and Blocked only offer actionClose. A null type draws nothing,
 * the same as Unavailable.
 */
@Composable
private fun StateExecutorContent(
    type: CheckExecutorType?,
    state: InviteSheetState,
    item: InviteSheetProfileItem,
    sheetItem: InviteSheetItem,
    phone: String,
    actionInvite: () -> Unit,
    actionClose: () -> Unit,
) {
    when (type) {
        CheckExecutorType.Exist -> {
            // Name, rating and image come from the executor item collected in
            // InviteModalSheetContent.
            StateExecutorExist(
                item = sheetItem,
                name = item.name,
                rating = item.rating,
                imageUrl = item.image,
                action = actionInvite
            )
        }
        CheckExecutorType.NotExist -> {
            // The text depends on the mode: textNotExistId for Id, and textNotExist for both Phone
            // and Default.
            when (state) {
                InviteSheetState.Id -> {
                    StateExecutorNotExist(
                        text = sheetItem.textNotExistId,
                        button = sheetItem.buttonNotExist,
                        action = actionInvite
                    )
                }
                else -> {
                    StateExecutorNotExist(
                        text = sheetItem.textNotExist,
                        button = sheetItem.buttonNotExist,
                        action = actionInvite
                    )
                }
            }
        }
        CheckExecutorType.InvitationSent -> {
            // The text is the value passed as phone, which InviteModalSheetContent fills from the
            // model's timerData.
            StateExecutorInvited(
                text = phone,
                button = sheetItem.buttonInvitationSent,
                action = actionClose
            )
        }
        CheckExecutorType.TaskTaken -> {
            StateExecutorTaken(
                text = sheetItem.textTaskTaken,
                button = sheetItem.buttonTaskTaken,
                action = actionClose
            )
        }
        CheckExecutorType.Blocked -> {
            StateExecutorBlocked(
                text = sheetItem.textBlocked,
                button = sheetItem.buttonBlocked,
                action = actionClose
            )
        }
        CheckExecutorType.Unavailable, null -> {}
    }
}
