/*
 * Shows a modal sheet for editing a bank card's number, expiry date and owner name, backed by
 * CardViewScreenViewModel. BankCardChangeModalSheet hosts a sheet that starts hidden and expands
 * once on entry. Its content first seeds the view model with the card's current values. Field
 * edits go through the model's setters, and the number and saved values come back as collected
 * state. Flags from the model drive the error snackbars, the progress overlay and whether the save
 * button is shown, and detectCardType picks the number field's icon from its first two digits.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.presentation.view

import android.annotation.SuppressLint
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.CardViewScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.progress.ProgressContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.WidgetCloseImage
import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardChangeItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wraps the editor in a BottomSheetScaffold used as a modal. The scaffold's main content is empty,
 * so only the sheet and the tinted scaffold background are visible.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BankCardChangeModalSheet(item: SheetCardChangeItem,
                             viewModel: CardViewScreenViewModel,
                             actionClose: () -> Unit,
                             actionSave: (String, String, String) -> Unit) {
    val scope = rememberCoroutineScope()

    val cornerRadius = ComposeConstants.Value24.value.dp

    // ContextCompat returns a packed ARGB Int, so it is wrapped in Color(...) where it is used as
    // the scaffold's contentColor.
    val halfTransparentColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)

    val density = LocalDensity.current
    // The sheet state is remembered in Collapsed so that it survives recomposition. With
    // sheetPeekHeight at 0 it is fully hidden until the effect below expands it. Gestures are
    // disabled, so the user cannot drag it shut and must use the close button.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember { BottomSheetState(BottomSheetValue.Collapsed, density) }
    )

    BottomSheetScaffold(
        sheetContent = {
            BankCardModalSheetContent(item,
                viewModel,
                actionClose,
                actionSave)
        },
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(topStart = cornerRadius,
            topEnd = cornerRadius),
        sheetPeekHeight = ComposeConstants.Value0.value.dp,
        sheetBackgroundColor = Color.White,
        backgroundColor = Color.Transparent,
        contentColor = Color(halfTransparentColor)
    ) {

    }

    // The scope instance stays the same across recompositions, so this effect runs once per entry.
    // It animates the sheet from collapsed to expanded, which makes it slide up when first shown.
    LaunchedEffect(scope) {
        launch { scaffoldState.bottomSheetState.expand() }
    }
}

/**
 * Reads every flag and field value from the model as Compose state, so model updates recompose the
 * sheet. The inputs, progress overlay and snackbars are stacked in one Box so the overlays draw
 * above the form.
 */
@Composable
private fun BankCardModalSheetContent(item: SheetCardChangeItem,
                                      model: CardViewScreenViewModel,
                                      actionClose: () -> Unit,
                                      actionSave: (String, String, String) -> Unit) {
    val paddingHalf = ComposeConstants.Value16.value.dp
    val paddingDefault = ComposeConstants.Value24.value.dp
    // How long, in milliseconds, each error snackbar stays visible before its model flag is
    // cleared.
    val snackbarDelay = 4000L

    val errorEmptyState = model.errorEmptySnackbarState.collectAsState()
    val wrongState = model.errorSnackbarState.collectAsState()
    val loadingState by model.loadingState.collectAsState()
    val sameState by model.sameDataState.collectAsState()
    val errorState = model.errorMessageState.collectAsState()
    val nameState by model.nameState.collectAsState()
    val numberState by model.numberState.collectAsState()
    val dateState by model.dateState.collectAsState()

    // Used as the card's elevation, giving it a zero shadow.
    val cornerRadiusValue = ComposeConstants.Value0.value.dp

    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(color = Color.White,
                shape = RoundedCornerShape(
                    topStart = paddingDefault,
                    topEnd = paddingDefault
                )
            ),
        elevation = cornerRadiusValue
    ) {
        Box {
            Column(
                modifier = Modifier.padding(paddingHalf),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weighted Spacer takes all free width, which pushes the close icon to the
                // right edge.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f))
                    WidgetCloseImage(navigationClose = actionClose)
                }

                // The save button is aligned to the bottom of this Box, over the scrolling fields.
                // CardContent reserves bottom padding so the last field is not hidden under it.
                Box(contentAlignment = Alignment.TopStart) {
                    CardContent(
                        model,
                        item,
                        item.card,
                        model.errorName,
                        model.errorNumber,
                        model.errorDate,
                        { model.setName(it) },
                        { model.setNumber(it) },
                        { model.setDate(it) }
                    )

                    // When the model reports that the data is unchanged, the button is hidden.
                    // Otherwise it passes the latest collected name, number and date, in that
                    // order, to actionSave.
                    if (!sameState) {
                        ButtonDone(Modifier.align(Alignment.BottomCenter), item) { actionSave(nameState, numberState, dateState) }
                    }
                }
            }

            // Drawn after the form inside the outer Box, so the progress indicator covers it while
            // loading is true.
            if (loadingState) {
                ProgressContent()
            }

            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                if (errorEmptyState.value) {
                    SnackbarContent(text = item.emptyError, state = SnackbarState.Error)
                    // The effect sits inside the if, so it starts only while the snackbar is
                    // shown. After the delay it clears the flag through the model, which removes
                    // the snackbar. If the flag turns false sooner, the effect leaves composition
                    // and is cancelled.
                    LaunchedEffect(errorEmptyState) {
                        delay(snackbarDelay)
                        model.setErrorEmpty(false)
                    }
                }

                if (wrongState.value) {
                    SnackbarContent(text = item.wrongError, state = SnackbarState.Error)
                    LaunchedEffect(wrongState) {
                        delay(snackbarDelay)
                        model.setError(false)
                    }
                }

                // Unlike the two boolean snackbars, this one shows the model's message text. An
                // empty string means no error, so clearing it to "" hides the snackbar.
                if (errorState.value.isNotEmpty()) {
                    SnackbarContent(text = errorState.value, state = SnackbarState.Error)
                    LaunchedEffect(errorState) {
                        delay(snackbarDelay)
                        model.setError("")
                    }
                }
            }
        }
    }

    // Runs once when the content first enters composition. It copies the card's number, expiry and
    // owner into the model, so the number input, which reads model.numberState, and the values
    // handed to actionSave start from the existing card.
    LaunchedEffect(Unit) {
        model.setNumber(item.card.numberText)
        model.setDate(item.card.expiresOnText)
        model.setName(item.card.owner)
    }
}

@Composable
private fun TitleContent(item: SheetCardChangeItem) {
    val colorBlackTwo = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    TextContent(
        modifier = Modifier.fillMaxWidth(),
        state = TextState.SiriusH3,
        text = item.title,
        color = colorBlackTwo
    )
}

/**
 * Renders the title and three inputs in a vertically scrolling column. The error flags are
 * MutableStates owned by the model and passed straight to the inputs.
 */
@SuppressLint("UnrememberedMutableState", "RememberInComposition")
@Composable
private fun CardContent(model: CardViewScreenViewModel,
                        item: SheetCardChangeItem,
                        cardState: CardViewItem,
                        errorName: MutableState<Boolean>,
                        errorNumber: MutableState<Boolean>,
                        errorDate: MutableState<Boolean>,
                        setName: (String) -> Unit,
                        setNumber: (String) -> Unit,
                        setDate: (String) -> Unit) {
    val paddingEmpty = ComposeConstants.Value0.value.dp
    val paddingActionButtons = ComposeConstants.Value100.value.dp

    // Starts from the card's own payment image and is replaced by detectCardType on each number
    // edit.
    val cardTypeIcon = remember { mutableIntStateOf(cardState.paymentImage) }
    val focusRequester = FocusRequester()

    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .padding(bottom = paddingActionButtons),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These are remembered inside the Column, so the keyboard mode and placeholder flag
        // persist across recompositions of this block.
        val keyboardType = remember { mutableStateOf(InputKeyboardState.Empty) }
        val isNumberFocus = remember { mutableStateOf(true) }
        val isPlaceholderVisible = remember { mutableStateOf(true) }

        val numberState by model.numberState.collectAsState()

        // A null overscroll factory turns off overscroll effects only for composables inside this
        // block. The Column's own verticalScroll is set up outside it.
        CompositionLocalProvider(LocalOverscrollFactory provides null) {
            TitleContent(item)

            // The number field starts with an Empty keyboard state and shows the seeded number.
            // The first click hides the placeholder, switches to the numeric keyboard, clears the
            // number in the model and requests focus, so the user types a full number from
            // scratch.
            Input(
                modifier = Modifier.focusRequester(focusRequester),
                text = numberState,
                label = "",
                placeholder = item.hintCard,
                iconRes = cardTypeIcon.intValue,
                color = Color.Unspecified,
                error = errorNumber,
                stateInput = InputState.SingleLabel,
                stateKeyboard = keyboardType.value,
                stateLength = InputLengthState.Unspecified,
                verticalPadding = paddingEmpty,
                onClick = {
                    isPlaceholderVisible.value = false
                    keyboardType.value = InputKeyboardState.Number
                    setNumber("")

                    isNumberFocus.value = false

                    focusRequester.requestFocus()
                },
                onFocus = {
                    if (keyboardType.value == InputKeyboardState.Empty) {
                        // This guard makes focusing the field clear the seeded number only once.
                        // After the keyboard state becomes Number, later focus changes leave the
                        // typed value alone.
                        keyboardType.value = InputKeyboardState.Number
                        setNumber("")
                        isNumberFocus.value = false
                    }
                },
                onValueChange = {
                    cardTypeIcon.intValue = detectCardType(it)
                    setNumber(it)
                })

            // Shows the card's original expiry text rather than model state. Each edit is
            // forwarded to the model through setDate.
            Input(text = cardState.expiresOnText,
                label = "",
                placeholder = item.hintDate,
                modifier = Modifier
                    .testTag("CardMonthYear"),
                error = errorDate,
                stateInput = InputState.SingleLabel,
                stateKeyboard = InputKeyboardState.Date,
                stateLength = InputLengthState.Unspecified,
                verticalPadding = paddingEmpty,
                onValueChange = { setDate(it) })

            // Like the date field, this one shows the card's original owner text and forwards
            // edits to setName. Its length is constrained by the ValueCardName length state.
            Input(text = cardState.owner,
                label = "",
                placeholder = item.hintName,
                modifier = Modifier
                    .testTag("CardName"),
                error = errorName,
                stateInput = InputState.SingleLabel,
                stateKeyboard = InputKeyboardState.Name,
                stateLength = InputLengthState.ValueCardName,
                verticalPadding = paddingEmpty,
                onValueChange = {
                    setName(it)
                })
        }

        // Re-keyed on the placeholder flag, so focus is requested after composition once the click
        // has set the flag to false.
        LaunchedEffect(isPlaceholderVisible.value) {
            if (!isPlaceholderVisible.value) {
                focusRequester.requestFocus()
            }
        }
    }
}

/**
 * The caller supplies the alignment modifier. Bottom padding is added here to lift the button off
 * the sheet edge.
 */
@Composable
private fun ButtonDone(
    modifier: Modifier,
    item: SheetCardChangeItem,
    function: () -> Unit
) {
    val paddingDefault = ComposeConstants.Value16.value.dp

    ActiveButton(
        modifier = modifier.padding(bottom = paddingDefault),
        text = item.button,
        state = ButtonState.LargePurple,
        onClick = function
    )
}

/**
 * Maps a typed card number to a brand icon using only its first two characters. For example,
 * "5512" takes "55", which matches the second pattern and returns ic_mastercard. "4111" returns
 * ic_visa. "3712" matches nothing and falls through.
 */
private fun detectCardType(number: String): Int {
    val patterns = listOf(
        Regex("^4[0-9]$"),        // Visa
        Regex("^5[1-5]$"),

        Regex("^2[0-9]$")         // МИР
    )

    val images = listOf(
        R.drawable.ic_visa,
        R.drawable.ic_mastercard,
        R.drawable.ic_mir
    )

    // Numbers shorter than four characters never get a brand icon. So "41" still returns
    // ic_empty_card even though its prefix would match.
    if (number.length >= 4) {
        for (i in patterns.indices) {
            // Patterns and images are paired by index, and the first match wins. The patterns
            // start with different digits, so at most one can match.
            if (patterns[i].matches(number.substring(0, 2))) {

                return images[i]
            }
        }
    }

    // Fallback for short input or an unrecognised prefix.
    return R.drawable.ic_empty_card
}
