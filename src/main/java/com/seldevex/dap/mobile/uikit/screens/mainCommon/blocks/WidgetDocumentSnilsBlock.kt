/*
 * Draws a document card for a SNILS entry and picks one of two layouts from the item's state. In
 * the NotAdded state the form keeps the typed text in local remembered state and tells the caller
 * about each edit. On submit it clears focus and hands the formatted text to onAddValue, and a
 * second button clears focus before requesting the photo path. Every other state shows a read-only
 * card with an optional action button. Both layouts show the close icon only when item.canClose is
 * true.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.format
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetDocumentState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Only NotAdded gets the input form. The else branch catches every other WidgetDocumentState
 * value, so a state added later would show the added layout without a compile error here.
 */
@Composable
fun WidgetDocumentSnilsBlock(
    item: WidgetItem.WidgetDocumentSnilsItem,
    error: MutableState<Boolean>,
    onFocusChange: () -> Unit,
    onValueChange: () -> Unit,
    onAddValue: (String) -> Unit,
    action: () -> Unit,
    actionClose: () -> Unit,
    actionPhoto: () -> Unit
) {
    when (item.state) {
        WidgetDocumentState.NotAdded -> {
            // The action callback is not passed on, because the form's main button reports through
            // onAddValue instead.
            WidgetDocumentSnilsBlockDefault(
                item,
                error,
                onFocusChange,
                onValueChange,
                onAddValue,
                actionClose,
                actionPhoto
            )
        }
        else -> {
            // In this branch the error state and the onFocusChange, onValueChange, onAddValue and
            // actionPhoto callbacks are all unused, so none of them can fire while the document
            // counts as added.
            WidgetDocumentSnilsBlockAdded(
                item,
                action,
                actionClose
            )
        }
    }
}

@Composable
private fun WidgetDocumentSnilsBlockAdded(
    item: WidgetItem.WidgetDocumentSnilsItem,
    action: () -> Unit,
    actionClose: () -> Unit
) {
    // Despite the horizontal in their names, these values are used as top and end insets, taken
    // from the Value12 and Value4 constants.
    val horizontalPadding = ComposeConstants.Value12.value.dp
    val horizontalSmallPadding = ComposeConstants.Value4.value.dp
    // The colours are resolved to ARGB Ints from resources on each recomposition rather than
    // remembered.
    val title =
        ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val secondTitle =
        ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weight makes the title take whatever width the close icon leaves, which keeps
            // the icon at the row's end.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f)
                    .padding(top = horizontalSmallPadding, end = horizontalSmallPadding),
                textState = TextState.SiriusH3,
                text = item.title,
                color = title,
            )
            if (item.canClose) {
                WidgetCloseImage {
                    actionClose.invoke()
                }
            }
        }
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = horizontalPadding, end = horizontalSmallPadding),
            textState = TextState.SiriusTextFieldsMedium,
            text = item.subtitle,
            color = secondTitle,
        )
        // This layout hides the button when its text is empty, while the form below always draws
        // its ActiveButton.
        if (item.button.isNotEmpty()) {
            ActiveButton(
                modifier = Modifier.padding(top = horizontalPadding, end = horizontalSmallPadding),
                text = item.button,
                buttonState = ButtonState.MediumPurple,
                onClick = action
            )
        }
    }
}

@Composable
private fun WidgetDocumentSnilsBlockDefault(
    item: WidgetItem.WidgetDocumentSnilsItem,
    error: MutableState<Boolean>,
    onFocusChange: () -> Unit,
    onValueChange: () -> Unit,
    onAddValue: (String) -> Unit,
    actionClose: () -> Unit,
    actionPhoto: () -> Unit
) {
    val horizontalPadding = ComposeConstants.Value12.value.dp
    val horizontalBigPadding = ComposeConstants.Value8.value.dp
    val verticalPadding = ComposeConstants.Value24.value.dp
    val horizontalSmallPadding = ComposeConstants.Value4.value.dp
    // The Value0 constant serves as the input's start inset, despite the vertical in its name.
    val verticalSmallPadding = ComposeConstants.Value0.value.dp
    val title =
        ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val secondTitle =
        ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    // Because remember has no key and is not rememberSaveable, the text starts empty each time the
    // form enters composition. It is lost on configuration change and is not reset when a
    // different item is passed in.
    val state = remember { mutableStateOf("") }
    // This is the FocusManager. Its clearFocus in both button handlers takes focus off the input.
    val keyboardManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f)
                    .padding(top = horizontalSmallPadding, end = horizontalSmallPadding),
                textState = TextState.SiriusH3,
                text = item.title,
                color = title,
            )
            if (item.canClose) {
                WidgetCloseImage {
                    actionClose.invoke()
                }
            }
        }
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = horizontalPadding, end = horizontalSmallPadding),
            textState = TextState.SiriusTextFieldsMedium,
            text = item.subtitle,
            color = secondTitle,
        )

        // The error flag belongs to the caller and is passed as-is, so the caller decides when the
        // field shows as invalid. Each edit stores the new text locally before onValueChange
        // fires, and that callback carries no value, only the signal.
        Input(
            modifier = Modifier.focusRequester(focusRequester),
            rootModifier = Modifier.padding(start = verticalSmallPadding, top = horizontalSmallPadding, end = horizontalSmallPadding),
            text = state.value,
            label = item.hint,
            placeholder = item.hintError,
            error = error,
            stateInput = InputState.SingleClear,
            stateKeyboard = InputKeyboardState.Snils,
            stateLength = InputLengthState.Unspecified,
            onFocus = onFocusChange,
            onValueChange = {
                state.value = it
                onValueChange.invoke()
            },
        )
        // The button text is shown even when item.button is empty. No empty or length check
        // happens here, so whatever the field holds goes through format and on to onAddValue.
        ActiveButton(
            modifier = Modifier.padding(
                top = verticalPadding,
                end = horizontalSmallPadding
            ),
            text = item.button,
            buttonState = ButtonState.MediumPurple,
            onClick = {
                keyboardManager.clearFocus()
                // The SNILS check reads the number in its mask's form; the field holds its digits.
                onAddValue.invoke(format(state.value, InputKeyboardState.Snils, InputLengthState.Unspecified))
            }
        )
        // The buttonCondition text sits centred between the submit button and the photo button.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = horizontalBigPadding,
                    end = horizontalSmallPadding,
                ),
            textState = TextState.SiriusTextFieldsMedium,
            textAlign = AlignState.Center,
            text = item.buttonCondition,
            color = secondTitle,
        )
        // This is the alternate route to entering digits by hand. It does not read or pass the
        // typed text, and BorderButton takes its style through a parameter named state rather than
        // buttonState.
        BorderButton(
            modifier = Modifier.padding(
                top = horizontalBigPadding,
                end = horizontalSmallPadding,
            ),
            text = item.buttonAdditional,
            state = ButtonState.MediumPurple,
            onClick = {
                keyboardManager.clearFocus()
                actionPhoto.invoke()
            })
    }
}
