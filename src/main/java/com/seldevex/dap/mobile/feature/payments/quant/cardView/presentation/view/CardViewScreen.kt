/*
 * Shows one of two layouts for a payment card: the stored card in read-only fields with a delete
 * action, or, when there is no card, a form for number, expiry date and holder name.
 * CardViewScreen collects the view model's flows and picks the layout from cardViewState. Typed
 * values go to the view model through the set callbacks, and the save button passes the current
 * name, number and date states to navigateSave. Two error flags in the view model show snackbars
 * that clear themselves after four seconds. Both back paths call navigateBack and then clearData.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewScreenData
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.CardViewScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import kotlinx.coroutines.delay

/**
 * Entry composable; the three navigate callbacks are its only exits, and item supplies every label
 * and error text shown.
 */
@Composable
fun CardViewScreen(
    item: CardViewScreenData,
    viewModel: CardViewScreenViewModel,
    modifier: Modifier = Modifier,
    navigateSave: (String, String, String) -> Unit,
    navigateBack: () -> Unit,
    navigateDelete: (CardViewItem) -> Unit
) {
    // Each collectAsState recomposes the screen when its flow emits; cardState is read only in the
    // Card and CardDelete branch.
    val cardState = viewModel.cardState.collectAsState()
    val cardViewState = viewModel.cardViewState.collectAsState()

    // These flags decide whether the empty-field or wrong-input snackbar is visible, and a true
    // value also starts that snackbar's dismiss timer below.
    val errorEmptySnackbarState = viewModel.errorEmptySnackbarState.collectAsState()
    val errorSnackbarState = viewModel.errorSnackbarState.collectAsState()

    val nameState = viewModel.nameState.collectAsState()
    val numberState = viewModel.numberState.collectAsState()
    val dateState = viewModel.dateState.collectAsState()

    // imePadding shrinks the box above the keyboard, so the bottom-aligned snackbars stay in view
    // while typing.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color(ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)))
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back lambda is remembered against navigateBack and viewModel, so the bar keeps
            // the same instance across recompositions unless one of them changes.
            NavigationBar(
                state = NavigationBarState.Default,
                navigateBack = remember(navigateBack, viewModel) { {
                    navigateBack()
                    // clearData runs after navigateBack here and in the BackHandler below, so both
                    // exits follow the same order.
                    viewModel.clearData()
                } }
            )

            // CardEmpty shows the editable form, while Card and CardDelete both show the read-only
            // card. Each branch gets weight(1f) from this column, taking the height left under the
            // navigation bar.
            when (cardViewState.value) {
                // save is keyed on the State holders rather than their values and reads .value
                // only when pressed. It therefore sends the latest text without being rebuilt on
                // every keystroke.
                CardViewItemState.CardEmpty -> EmptyContent(
                    modifier = Modifier.weight(1f),
                    data = item,
                    setName = remember(viewModel) { { name -> viewModel.setName(name) } },
                    setNumber = remember(viewModel) { { number -> viewModel.setNumber(number) } },
                    setDate = remember(viewModel) { { date -> viewModel.setDate(date) } },
                    clearNameError = remember(viewModel) { { viewModel.clearErrorName() } },
                    clearNumberError = remember(viewModel) { { viewModel.clearErrorNumber() } },
                    clearDateError = remember(viewModel) { { viewModel.clearErrorDate() } },
                    nameError = viewModel.errorName,
                    numberError = viewModel.errorNumber,
                    dateError = viewModel.errorDate,
                    save = remember(navigateSave, nameState, numberState, dateState) { { navigateSave(nameState.value, numberState.value, dateState.value) } }
                )
                CardViewItemState.Card, CardViewItemState.CardDelete -> CardContent(
                    modifier = Modifier.weight(1f),
                    data = item,
                    item = cardState.value,
                    onDelete = navigateDelete
                )
            }
        }

        // Overlay pinned to the bottom of the outer Box and drawn after the column, so snackbars
        // sit on top of the content.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart
        ) {
            if (errorEmptySnackbarState.value == true) {
                SnackbarContent(
                    text = item.emptyError,
                    state = SnackbarState.Error
                )

                // The effect exists only while the flag is true. Each time the flag turns true it
                // enters composition fresh and restarts its 4000 ms wait, and resetting the flag
                // removes both the snackbar and the effect.
                LaunchedEffect(errorEmptySnackbarState) {
                    delay(4_000L)
                    viewModel.setErrorEmpty(false)
                }
            }
            // If both flags are true, both snackbars are stacked at the same spot in this Box,
            // with the wrong-input one drawn over the other.
            if (errorSnackbarState.value == true) {
                SnackbarContent(
                    text = item.wrongError,
                    state = SnackbarState.Error
                )

                LaunchedEffect(errorSnackbarState) {
                    delay(4_000L)
                    viewModel.setError(false)
                }
            }
        }
    }

    // Handles the system back action with the same two steps as the navigation bar, enabled for as
    // long as this screen is composed.
    BackHandler(
        enabled = true,
        onBack = remember(navigateBack, viewModel) { {
            navigateBack()
            viewModel.clearData()
        } }
    )
}

/**
 * Read-only view of a saved card. Each field's error flag is a fresh remembered false that nothing
 * sets, so these fields never show an error.
 */
@Composable
private fun CardContent(
    modifier: Modifier,
    data: CardViewScreenData,
    item: CardViewItem,
    onDelete: (CardViewItem) -> Unit
) {
    Column(
        modifier = Modifier.padding(bottom = ComposeConstants.Value16.value.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleContent(data = data)

            // The number is masked by detectCardNumber and shown with the card's own payment icon.
            Input(
                modifier = Modifier
                    .testTag(tag = "CardNumberInput"),
                text = detectCardNumber(number = item.number),
                label = data.hintCard,
                isReadOnly = true,
                iconRes = item.paymentImage,
                error = remember { mutableStateOf(false) },
                stateInput = InputState.SingleLabel,
                stateKeyboard = InputKeyboardState.Empty,
                stateLength = InputLengthState.Unspecified
            )

            Input(
                modifier = Modifier
                    .testTag(tag = "CardMonthYear"),
                text = item.expiresOnText,
                label = data.hintDate,
                isReadOnly = true,
                error = remember { mutableStateOf(false) },
                stateInput = InputState.SingleLabel,
                stateKeyboard = InputKeyboardState.Empty,
                stateLength = InputLengthState.Unspecified
            )

            Input(
                modifier = Modifier
                    .testTag(tag = "CardName"),
                text = item.owner,
                label = data.hintName,
                isReadOnly = true,
                error = remember { mutableStateOf(false) },
                stateInput = InputState.SingleLabel,
                stateKeyboard = InputKeyboardState.Empty,
                stateLength = InputLengthState.Unspecified
            )
        }

        // Remembered per onDelete and item, so a different card object gets a new handler that
        // passes that card.
        BorderlessButton(
            state = ButtonState.NormalRed,
            text = data.buttonDelete,
            onClick = remember(onDelete, item) { { onDelete(item) } }
        )
    }
}

/**
 * Heading shared by both layouts: the title in H2, then the text in Small 8 dp below it, both with
 * 16 dp horizontal padding.
 */
@Composable
private fun TitleContent(
    data: CardViewScreenData
) {
    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeConstants.Value16.value.dp),
        text = data.title,
        state = TextState.H2,
        color = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    )

    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = ComposeConstants.Value8.value.dp)
            .padding(horizontal = ComposeConstants.Value16.value.dp),
        text = data.text,
        state = TextState.Small,
        color = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    )
}

/**
 * Entry form for a new card. This composable holds no text itself: each field reports changes
 * through its set callback. Error display comes from the view model's MutableState flags, and each
 * field's onFocus callback clears its flag.
 */
@Composable
private fun EmptyContent(
    modifier: Modifier,
    data: CardViewScreenData,
    setName: (String) -> Unit,
    setNumber: (String) -> Unit,
    setDate: (String) -> Unit,
    clearNameError: () -> Unit,
    clearNumberError: () -> Unit,
    clearDateError: () -> Unit,
    nameError: MutableState<Boolean>,
    numberError: MutableState<Boolean>,
    dateError: MutableState<Boolean>,
    save: () -> Unit
) {
    // Icon shown in the number field, starting as the empty-card icon and recomputed on every
    // number change; it is kept across recompositions but reset when the form leaves composition.
    val cardImage = remember { mutableIntStateOf(R.drawable.ic_empty_card) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Providing null as the overscroll factory turns off the overscroll effect for the
        // scrolling column inside.
        CompositionLocalProvider(LocalOverscrollFactory provides null) {
            // Only the heading and fields scroll; the save button is outside this column, so it
            // stays below them.
            Column(
                modifier = modifier
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleContent(data = data)

                Input(
                    modifier = Modifier
                        .testTag(tag = "CardNumberInput"),
                    text = "",
                    label = data.hintCard,
                    iconRes = cardImage.intValue,
                    error = numberError,
                    stateInput = InputState.SingleLabel,
                    stateKeyboard = InputKeyboardState.Number,
                    stateLength = InputLengthState.Unspecified,
                    onFocus = clearNumberError,
                    onValueChange = remember(setNumber) { { number ->
                        cardImage.intValue = detectCardType(number = number)
                        // The icon is updated before the value is forwarded, using the same raw
                        // string. For example, typing "4111" shows ic_visa and passes "4111" to
                        // setNumber.
                        setNumber(number)
                    } },
                )

                Input(
                    modifier = Modifier
                        .testTag(tag = "CardMonthYear"),
                    text = "",
                    label = data.hintDate,
                    error = dateError,
                    stateInput = InputState.SingleLabel,
                    stateKeyboard = InputKeyboardState.Date,
                    stateLength = InputLengthState.Unspecified,
                    onFocus = clearDateError,
                    onValueChange = setDate,
                )

                // The name field is the only one with a length state (ValueCardName); number and
                // date use Unspecified.
                Input(
                    modifier = Modifier
                        .testTag(tag = "CardName"),
                    text = "",
                    label = data.hintName,
                    error = nameError,
                    stateInput = InputState.SingleLabel,
                    stateKeyboard = InputKeyboardState.Name,
                    stateLength = InputLengthState.ValueCardName,
                    onFocus = clearNameError,
                    onValueChange = setName,
                )
            }
        }

        // The button runs no checks of its own; save reads the view model's current values at
        // click time.
        ActiveBlurButton(
            state = ButtonState.Normal,
            text = data.buttonSave,
            onClick = save
        )
    }
}

/**
 * Picks an icon resource from the first two characters of a typed number, once at least four
 * characters are present.
 */
private fun detectCardType(
    number: String
): Int {
    val cardPatterns = listOf(
        Regex("^4[0-9]$"),   // VISA
        Regex("^5[1-5]$"),   // MasterCard
        Regex("^2[0-9]$")    // МИР (Россия)
    )
    // icons runs parallel to cardPatterns: a match at index i returns icons[i], so both lists must
    // keep the same order and length.
    val icons = listOf(R.drawable.ic_visa, R.drawable.ic_mastercard, R.drawable.ic_mir)

    // With fewer than four characters the result stays the empty icon; for example, "41" gives
    // ic_empty_card even though its prefix would match.
    if (number.length < 4) return R.drawable.ic_empty_card

    // Patterns are tried in order and the first match returns at once. Their first digits differ,
    // so at most one can match. For example, "5512" checks "55" and gives ic_mastercard, "2200"
    // gives ic_mir, and "5612" matches none.
    cardPatterns.forEachIndexed { index, pattern ->
        if (pattern.matches(number.substring(0, 2))) {
            return icons[index]
        }
    }

    // Any prefix outside 40–49, 51–55 and 20–29, including non-digits as in "ab12", falls back to
    // the empty icon.
    return R.drawable.ic_empty_card
}

/**
 * Shows only the last four characters: "4111111111111111" becomes "**** 1111". A shorter string is
 * kept whole, so "12" gives "**** 12".
 */
private fun detectCardNumber(number: String) = "**** ${number.takeLast(4)}"
