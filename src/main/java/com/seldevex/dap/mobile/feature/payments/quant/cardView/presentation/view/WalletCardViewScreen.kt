/*
 * Renders a wallet card screen in one of three modes, picked by the view model's cardViewState: an
 * entry form for a new card (CardEmpty), a read-only card summary with a delete button
 * (CardDelete), or a masked card with a transfer button (Card). WalletCardViewScreen collects the
 * view model's flows and hands the current values to one of three private content composables. It
 * routes their callbacks either to view model setters or to the navigation lambdas the caller
 * supplies. Two error snackbars sit over the bottom of the screen, and each one hides itself by
 * resetting its view model flag after a delay. Both the navigation bar's back button and the
 * system back gesture report item.sum and the current card, then clear the view model data.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.WalletCardViewScreenViewModel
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
import com.seldevex.dap.mobile.uikit.inputs.state.InputTypeState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.AnimationVisibilityButton
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

/**
 * The suppression covers the mutableStateOf calls in the CardEmpty branch, which are not
 * remembered. Each recomposition builds a fresh state from the latest collected values, so the
 * save button follows what the user has typed.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun WalletCardViewScreen(
    item: CardViewScreenData,
    viewModel: WalletCardViewScreenViewModel,
    navigateSave: (String, String, String) -> Unit,
    navigateBack: (Double, CardViewItem) -> Unit,
    navigateDelete: (CardViewItem) -> Unit,
    navigateViewDelete: (CardViewItem) -> Unit,
    navigateTransfer: (CardViewItem) -> Unit,
    haveDate: Boolean,
    haveName: Boolean,
) {
    val mediumPadding = ComposeConstants.Value16.value.dp
    val smallPadding = ComposeConstants.Value8.value.dp
    // This is the time in milliseconds that an error snackbar stays on screen before its view
    // model flag is set back to false.
    val snackbarDelay = 4000L

    // These are State wrappers over the view model flows. Lambdas that read .value get the value
    // current at click time, not at composition time.
    val date = viewModel.dateState.collectAsState()
    val number = viewModel.numberState.collectAsState()
    val name = viewModel.nameState.collectAsState()

    val cardState = viewModel.cardState.collectAsState()
    val cardViewState = viewModel.cardViewState.collectAsState()

    // Each snackbar is driven by its own flag. Both are drawn into the same bottom-aligned Box, so
    // if both flags are true they overlap.
    val snackbarVisible = viewModel.errorSnackbarState.collectAsState()
    val snackbarVisibleEmpty = viewModel.errorEmptySnackbarState.collectAsState()

    // Colours are resolved from resources as ARGB ints and wrapped in Compose Color where they are
    // used.
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)

    // An outer Box lets the snackbar area float over the column instead of taking space in it.
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(color = Color(backgroundColor)),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The arguments, including cardState.value, are evaluated before clearData runs, so
            // the caller receives the card as it was shown before the view model is reset.
            NavigationBar(
                name = item.title,
                state = NavigationBarState.Default,
                backClick = {
                    navigateBack(item.sum, cardState.value)
                    viewModel.clearData()
                }
            )
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = mediumPadding)
                    .padding(top = smallPadding),
                text = when (cardViewState.value) {
                    CardViewItemState.Card -> item.textView
                    CardViewItemState.CardDelete, CardViewItemState.CardEmpty -> item.text
                },
                state = TextState.Small,
                color = textColor
            )
            // Each branch gets weight(1f), so its content fills the height left below the header
            // text.
            when (cardViewState.value) {
                CardViewItemState.CardEmpty -> {
                    // These error flags are MutableStates held by the view model and passed
                    // through unchanged, so the inputs show the view model's error state and clear
                    // it through the onFocus callbacks.
                    val errorNum = viewModel.errorNumber
                    val errorDate = viewModel.errorDate
                    // The save button rule depends on the flags. With haveName it needs number and
                    // name. With only haveDate it needs only the number. With neither flag it
                    // needs number and date, and the name is not required even though a name field
                    // is shown. For example, haveName=false, haveDate=false, number "4111" and
                    // date "" hide the button.
                    val isButtonVisible = if (haveName) {
                        mutableStateOf(number.value.isNotEmpty() && name.value.isNotEmpty())
                    } else if (haveDate) {
                        mutableStateOf(number.value.isNotEmpty())
                    } else mutableStateOf(number.value.isNotEmpty() && date.value.isNotEmpty())
                    EmptyContent(
                        modifier = Modifier.weight(1f),
                        data = item,
                        haveDate = haveDate,
                        haveName = haveName,
                        onName = { viewModel.setName(it) },
                        onNumber = { viewModel.setNumber(it) },
                        onDate = { viewModel.setDate(it) },
                        onErrorNumber = { viewModel.clearErrorNumber() },
                        onErrorDate = { viewModel.clearErrorDate() },
                        errorNumber = errorNum,
                        errorDate = errorDate,
                        isButtonVisible = isButtonVisible,
                        saveClick = {
                            navigateSave(
                                name.value,
                                number.value,
                                date.value
                            )
                        }
                    )
                }

                // The caller's delete lambda is passed straight through and receives the card that
                // CardContent was given.
                CardViewItemState.CardDelete -> {
                    CardContent(
                        modifier = Modifier.weight(1f),
                        data = item,
                        item = cardState.value,
                        haveDate = haveDate,
                        haveName = haveName,
                        onDelete = navigateDelete
                    )
                }

                // CardViewContent passes an amount to onTransfer, but this lambda ignores it and
                // forwards only the current card.
                CardViewItemState.Card -> {
                    CardViewContent(
                        modifier = Modifier.weight(1f),
                        data = item,
                        item = cardState.value,
                        onViewDelete = { navigateViewDelete(cardState.value) },
                        onTransfer = { navigateTransfer(cardState.value) }
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart
        ) {
            // The effect is keyed on the State object, not its value, so it starts when this
            // branch enters composition. While the snackbar stays shown, the timer is not
            // restarted. After the delay the flag is reset, the branch leaves composition, and a
            // later true value starts a new timer.
            if (snackbarVisibleEmpty.value) {
                SnackbarContent(
                    text = item.emptyError,
                    state = SnackbarState.Error
                )
                LaunchedEffect(snackbarVisibleEmpty) {
                    delay(snackbarDelay)
                    viewModel.setErrorEmpty(false)
                }
            }

            if (snackbarVisible.value) {
                SnackbarContent(
                    text = item.wrongError,
                    state = SnackbarState.Error
                )
                LaunchedEffect(snackbarVisible) {
                    delay(snackbarDelay)
                    viewModel.setError(false)
                }
            }
        }
    }

    // The handler is always enabled, so the system back gesture is intercepted and does the same
    // as the navigation bar's back button.
    BackHandler(true) {
        navigateBack(item.sum, cardState.value)
        viewModel.clearData()
    }
}

/**
 * Shows the saved card as a read-only field; tapping the field calls onViewDelete. The transfer
 * button appears only when data.sum is above zero, and a click passes that sum to onTransfer.
 */
@Composable
private fun CardViewContent(
    modifier: Modifier,
    data: CardViewScreenData,
    item: CardViewItem,
    onViewDelete: () -> Unit,
    onTransfer: (Double) -> Unit
) {
    val smallPadding = ComposeConstants.Value8.value.dp
    val bigPadding = ComposeConstants.Value24.value.dp
    val mediumPadding = ComposeConstants.Value16.value.dp

    // This is computed only on first composition with no key, so a later change to data.sum does
    // not show or hide the button. For example, a sum of 0.0 keeps the button hidden.
    val isButtonVisible = remember {
        mutableStateOf(data.sum > 0.0)
    }

    Column(
        modifier = modifier
            .padding(top = smallPadding, bottom = bigPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The weighted Box takes the spare height and pushes the transfer button to the bottom of
        // the column.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(top = smallPadding, bottom = bigPadding),
            contentAlignment = Alignment.TopStart
        ) {
            Input(
                modifier = Modifier.testTag("CardNumberInput"),
                text = item.numberText,
                label = data.hintCard,
                isReadOnly = true,
                iconRes = item.paymentImage,
                error = remember { mutableStateOf(false) },
                stateInput = InputState.SingleLabel,
                stateKeyboard = InputKeyboardState.Empty,
                stateLength = InputLengthState.Unspecified,
                stateType = InputTypeState.Card,
                onClick = onViewDelete,
                onFocus = {},
                onValueChange = {}
            )
        }

        AnimationVisibilityButton(visible = isButtonVisible.value) {
            ActiveBlurButton(
                modifier = Modifier.padding(vertical = mediumPadding),
                text = data.buttonTransfer,
                state = ButtonState.LargePurple,
                onClick = {
                    onTransfer(data.sum)
                }
            )
        }
    }
}

/**
 * Shows the stored card read-only in grey text, followed by a red delete button that passes the
 * card to onDelete. With haveName it shows the number and owner. With neither flag it shows the
 * number, expiry and owner. With only haveDate it shows just the number, matching the fields
 * EmptyContent asks for.
 */
@Composable
private fun CardContent(
    modifier: Modifier,
    data: CardViewScreenData,
    item: CardViewItem,
    haveDate: Boolean,
    haveName: Boolean,
    onDelete: (CardViewItem) -> Unit
) {
    val mediumPadding = ComposeConstants.Value16.value.dp
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)

    Column(
        modifier = modifier
            .padding(bottom = mediumPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The stored number is masked to its last four digits by detectCardNumber.
        Input(
            modifier = Modifier.testTag("CardNumberInput"),
            text = detectCardNumber(item.number),
            label = data.hintCard,
            isReadOnly = true,
            iconRes = item.paymentImage,
            colorValue = textColor,
            error = remember { mutableStateOf(false) },
            stateInput = InputState.SingleLabel,
            stateKeyboard = InputKeyboardState.Empty,
            stateLength = InputLengthState.Unspecified,
            stateType = InputTypeState.Card
        )

        if (haveName) {
            Input(
                modifier = Modifier.testTag("CardName"),
                text = item.owner,
                label = data.hintName,
                isReadOnly = true,
                colorValue = textColor,
                error = remember { mutableStateOf(false) },
                stateInput = InputState.SingleLabel,
                stateKeyboard = InputKeyboardState.Empty,
                stateLength = InputLengthState.Unspecified
            )
        } else {
            if (!haveDate) {
                Input(
                    modifier = Modifier.testTag("CardMonthYear"),
                    text = item.expiresOnText,
                    label = data.hintDate,
                    isReadOnly = true,
                    colorValue = textColor,
                    error = remember { mutableStateOf(false) },
                    stateInput = InputState.SingleLabel,
                    stateKeyboard = InputKeyboardState.Empty,
                    stateLength = InputLengthState.Unspecified
                )
                Input(
                    modifier = Modifier.testTag("CardName"),
                    text = item.owner,
                    label = data.hintName,
                    isReadOnly = true,
                    colorValue = textColor,
                    error = remember { mutableStateOf(false) },
                    stateInput = InputState.SingleLabel,
                    stateKeyboard = InputKeyboardState.Empty,
                    stateLength = InputLengthState.Unspecified
                )
            }
        }

        BorderlessButton(
            name = data.buttonDelete,
            state = ButtonState.NormalRed,
            click = { onDelete(item) }
        )
    }
}

/**
 * Builds the new-card form. Each keystroke goes to a view model setter through the given
 * callbacks, and the number field's icon follows the typed digits. The field set follows the same
 * haveName and haveDate rules as CardContent, and the save button's visibility is decided by the
 * caller.
 */
@Composable
private fun EmptyContent(
    modifier: Modifier,
    data: CardViewScreenData,
    haveDate: Boolean,
    haveName: Boolean,
    onName: (String) -> Unit,
    onNumber: (String) -> Unit,
    onDate: (String) -> Unit,
    onErrorNumber: () -> Unit,
    onErrorDate: () -> Unit,
    errorNumber: MutableState<Boolean>,
    errorDate: MutableState<Boolean>,
    isButtonVisible: MutableState<Boolean>,
    saveClick: () -> Unit
) {
    // The icon state starts as the empty card and is replaced on each number change with the
    // result of detectCardType.
    val cardImageId = remember { mutableIntStateOf(R.drawable.ic_empty_card) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Providing a null overscroll factory turns off the overscroll effect for the scrolling
        // form below.
        CompositionLocalProvider(
            LocalOverscrollFactory provides null
        ) {
            // The caller's modifier, carrying its weight, is applied to this scrolling inner
            // column rather than the outer one that also holds the save button.
            Column(
                modifier = modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Input(
                    modifier = Modifier.testTag("CardNumberInput"),
                    text = "",
                    label = data.hintCard,
                    isReadOnly = false,
                    iconRes = cardImageId.intValue,
                    error = errorNumber,
                    stateInput = InputState.SingleLabel,
                    stateKeyboard = InputKeyboardState.Number,
                    stateLength = InputLengthState.Unspecified,
                    stateType = InputTypeState.Card,
                    onFocus = onErrorNumber,
                    onValueChange = remember(onNumber) {
                        {
                            cardImageId.intValue = detectCardType(it)
                            onNumber(it)
                        }
                    }
                )

                // The form branches match the field sets that CardContent displays for the same
                // flags.
                if (haveName) {
                    Input(
                        modifier = Modifier.testTag("CardName"),
                        text = "",
                        label = data.hintName,
                        isReadOnly = false,
                        error = remember { mutableStateOf(false) },
                        stateInput = InputState.SingleLabel,
                        stateKeyboard = InputKeyboardState.Name,
                        stateLength = InputLengthState.ValueCardName,
                        onFocus = {},
                        onValueChange = onName
                    )

                } else {
                    if (!haveDate) {
                        Input(
                            modifier = Modifier.testTag("CardMonthYear"),
                            text = "",
                            label = data.hintDate,
                            isReadOnly = false,
                            error = errorDate,
                            stateInput = InputState.SingleLabel,
                            stateKeyboard = InputKeyboardState.Date,
                            stateLength = InputLengthState.Unspecified,
                            onFocus = onErrorDate,
                            onValueChange = onDate
                        )
                        Input(
                            modifier = Modifier.testTag("CardName"),
                            text = "",
                            label = data.hintName,
                            isReadOnly = false,
                            error = remember { mutableStateOf(false) },
                            stateInput = InputState.SingleLabel,
                            stateKeyboard = InputKeyboardState.Name,
                            stateLength = InputLengthState.ValueCardName,
                            onFocus = {},
                            onValueChange = onName
                        )
                    }
                }
            }
        }

        // Visibility comes from the caller's state, which is rebuilt from the view model values on
        // each recomposition.
        AnimationVisibilityButton(visible = isButtonVisible.value) {
            ActiveBlurButton(
                text = data.buttonSave,
                state = ButtonState.Normal,
                onClick = saveClick
            )
        }
    }
}

// Picks the payment system icon by the first two digits of the number
private fun detectCardType(number: String): Int {
    // The anchored patterns match exactly two characters: 4 followed by any digit, 51 through 55,
    // or 2 followed by any digit.
    val visa = Regex("^4[0-9]$")
    val mastercard = Regex("^5[1-5]$")
    val mir = Regex("^2[0-9]$")

    val regex = listOf(visa, mastercard, mir)
    val images = listOf(R.drawable.ic_visa, R.drawable.ic_mastercard, R.drawable.ic_mir)

    // An input shorter than four characters keeps the empty icon, even though only the first two
    // are examined. Otherwise the patterns are tried in order and the first match wins. For
    // example, "5512" gives "55" and the Mastercard icon, "2200" gives the Mir icon, and "6011"
    // matches nothing and gives the empty icon.
    return if (number.length >= 4) {
        for (i in regex.indices) {
            // The same two-character prefix is taken on each pass; the length check above
            // guarantees substring(0, 2) is in range.
            val regexSubstring = number.substring(0, 2)
            if (regex[i].matches(regexSubstring)) {
                return images[i]
            }
        }
        R.drawable.ic_empty_card
    } else R.drawable.ic_empty_card
}

/**
 * Keeps only the last four characters after a fixed mask. A shorter input is kept whole, so "123"
 * becomes "**** 123", and an empty number becomes "**** ".
 */
private fun detectCardNumber(number: String): String {
    return "**** " + number.takeLast(4)
}
