/*
 * Provides two Compose text inputs that keep their own text state and report changes through
 * callbacks. Input holds formatted text in innerValue, passes every edit through a filter chosen
 * by the mask, the regex or a plain length cap, and reports the result formatted again through
 * onValueChanged. Focus handlers on both the column and the text field switch border and
 * background colour ints. The decoration box draws the background, the placeholder and an optional
 * clear icon. InputPhone wraps a Material TextField around a TextFieldValue so that it can place
 * the cursor after the "+7 (" prefix it inserts on focus and removes on blur.
 */
package com.seldevex.dap.mobile.uikit.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState

/**
 * Single-line field whose accepted text depends on state.mask, regex and stateLength, with colour
 * ints for each focus state passed to Color(Int), which reads them as packed ARGB.
 */
@Composable
fun Input(
    modifier: Modifier = Modifier,
    value: String = "",
    state: InputKeyboardState,
    stateLength: InputLengthState,
    regex: Regex = Regex(""),
    placeholder: String = "",
    icon: Int? = null,
    iconColor: Color,
    typeface: Typeface,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    cornerRadius: Dp,
    padding: Dp,
    placeholderColor: Int,
    activeBorderColorIndex: Int,
    inactiveBorderColorIndex: Int,
    focusedBackgroundIndex: Int,
    inactiveBackgroundIndex: Int,
    indicateOnTyping: Boolean = true,
    readonlyWhenFocused: Boolean = false,
    clearable: Boolean = true,
    hideOnDone: Boolean = true,
    onValueChanged: (String) -> Unit = {},
    onFocused: () -> Unit = {},
    onClearPressed: () -> Unit = {},
    onDone: () -> Unit = {},
) {
    val mask = state.mask
    // Keyed on value, so a new value from the caller replaces the typed text with the formatted
    // caller value; otherwise innerValue survives recomposition.
    val innerValue = remember(value) { mutableStateOf(format(value, state, stateLength)) }
    var backgroundIndex by remember { mutableIntStateOf(inactiveBackgroundIndex) }
    var borderColorIndex by remember { mutableIntStateOf(inactiveBorderColorIndex) }
    var editing by remember { mutableStateOf(false) }
    // Masked input keeps only as many characters as the mask has '#' slots
    val onValueChange: (String) -> Unit = {
        innerValue.value = if (mask.isNotEmpty()) {
            // With a mask of ten '#' slots, input of up to 10 characters goes to format; an 11th
            // character falls through to the branches below.
            if (it.length <= mask.count { char -> char == '#' }) format(state, it, stateLength.length)
            else if (state == InputKeyboardState.PhoneInvite) {
                if (it.length > mask.count { char -> char == '#' })
                    // Over-long phone text, such as a pasted "+7 999 123-45-67", is reduced to the
                    // digits "79991234567" and then cut to stateLength.length from the front,
                    // giving "7999123456" for a length of 10.
                    it.filter { char -> char.isDigit() }.take(stateLength.length)
                else it.filter { char -> char.isDigit() }.takeLast(stateLength.length)
            } else innerValue.value
        } else if (regex.pattern.isNotEmpty() && it.isNotEmpty()) {
            // matches requires the whole text to fit the regex, so one bad character rejects the
            // edit and keeps the previous value; an empty edit skips this branch and clears the
            // field.
            if (regex.matches(it)) format(state, it.uppercase(), stateLength.length)
            else innerValue.value
        } else it.take(stateLength.length)
        onValueChanged(format(innerValue.value, state, stateLength))
    }
    // Clearing only reports "" to the caller; the shown text changes when the caller passes a new
    // value back, which re-keys innerValue.
    val iconModifier = Modifier.clickable {
        if (clearable) onValueChanged("")
        editing = false
        onClearPressed()
    }
    Column(
        modifier = modifier
            .onFocusChanged {
                // hasFocus is also true while the inner text field is focused, so this handler
                // recolours for the child too, but it respects indicateOnTyping.
                borderColorIndex =
                    if (!it.hasFocus || !indicateOnTyping) inactiveBorderColorIndex else activeBorderColorIndex
                backgroundIndex =
                    if (!it.hasFocus || !indicateOnTyping) inactiveBackgroundIndex else focusedBackgroundIndex
                // isFocused is true only when the column's own node holds focus, not the text
                // field inside it.
                if (it.isFocused && !readonlyWhenFocused) {
                    onFocused()
                    onValueChanged(innerValue.value)
                }
            }
            .clickable {
                // Taps that reach the column rather than the text field end editing the same way
                // as the keyboard Done action.
                if (hideOnDone) {
                    editing = false
                    onDone()
                }
            },
        horizontalAlignment = Alignment.Start
    ) {
        BasicTextField(
            modifier = Modifier
                .onFocusChanged {
                    // This handler ignores indicateOnTyping; it alone calls onFocused and
                    // onValueChanged when the field gains focus, unless readonlyWhenFocused
                    // is set.
                    borderColorIndex =
                        if (it.hasFocus) activeBorderColorIndex else inactiveBorderColorIndex
                    // Both focus handlers write the same two colour variables, so the colours in
                    // use are whichever handler wrote last.
                    backgroundIndex =
                        if (it.hasFocus) focusedBackgroundIndex else inactiveBackgroundIndex
                    if (it.hasFocus && !readonlyWhenFocused) {
                        onFocused()
                        onValueChanged(innerValue.value)
                    }
                },
			singleLine = true,
            value = innerValue.value,
            onValueChange = onValueChange,
            keyboardActions = KeyboardActions(
                onDone = {
                    if (hideOnDone) {
                        // With hideOnDone false, the Done key does nothing here and onDone is
                        // never called from the keyboard.
                        editing = false
                        onDone()
                    }
                }
            ),
            decorationBox = { innerTextField ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .background(
                            color = Color(backgroundIndex),
                            shape = RoundedCornerShape(cornerRadius)
                        )
                ) {
                    // weight(1F) gives the text the row's remaining width and leaves room for the
                    // trailing icon.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .weight(1F)
                            .padding(horizontal = padding)
                    ) {
                        val textModifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)

                        // The editable text is always composed; while empty, the placeholder is
                        // shown alongside it.
                        if (innerValue.value.isEmpty()) {
                            // The placeholder uses the text style and alignment of the editable
                            // text, so the two line up when both are drawn.
                            Text(
                                text = placeholder,
                                modifier = textModifier,
                                color = Color(placeholderColor),
                                fontSize = fontSize,
                                fontFamily = FontFamily(typeface),
                                letterSpacing = letterSpacing,
                                style = TextStyle(textAlign = state.align)
                            )
                        }
                        innerTextField.invoke()
                    }
                    // The icon appears only when there is text to clear and an icon resource id
                    // was supplied.
                    if (innerValue.value.isNotEmpty() && icon != null) {
                        Box(
                            modifier = Modifier.padding(end = padding)
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(icon),
                                contentDescription = "",
                                modifier = iconModifier,
                                tint = iconColor
                            )
                        }
                    }
                }
            },
            textStyle = TextStyle(
                fontFamily = FontFamily(typeface),
                fontSize = fontSize,
                letterSpacing = letterSpacing,
                textAlign = state.align
            )
        )
    }
}

/**
 * Phone field on a Material TextField that reports raw text, without format, and passes the focus
 * state to onFocused as a Boolean.
 */
@Composable
fun InputPhone(
    modifier: Modifier = Modifier,
    value: String = "",
    placeholder: String = "",
    state: InputKeyboardState,
    icon: Int,
    iconColor: Color,
    typeface: Typeface,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    activeTextColor: Int,
    inactiveTextColor: Int,
    activeBorderColorIndex: Int,
    inactiveBorderColorIndex: Int,
    focusedBackgroundIndex: Int,
    inactiveBackgroundIndex: Int,
    clearable: Boolean = true,
    onValueChanged: (String) -> Unit = {},
    onFocused: (Boolean) -> Unit = {},
    onClearPressed: () -> Unit = {},
) {
    // Shadows the value parameter; the remember key is the parameter, so a new caller value resets
    // the text and the selection. TextFieldValue carries the cursor position, which the prefix
    // handling needs.
    var value by remember(value) { mutableStateOf(TextFieldValue(value)) }
    var focused by remember { mutableStateOf(false) }
    var pressed by remember { mutableStateOf(false) }
    // Re-created whenever pressed changes, so highlighted always equals pressed and, through it,
    // the current focus; it picks the placeholder colour.
    val highlighted by remember(pressed) { mutableStateOf(pressed) }
    var backgroundIndex by remember { mutableIntStateOf(inactiveBackgroundIndex) }
    var borderColorIndex by remember { mutableIntStateOf(inactiveBorderColorIndex) }
    var expanded by remember { mutableStateOf(false) }
    // Clearing keeps the country prefix while the field has focus
    val iconModifier = Modifier.clickable {
        if (clearable) {
            // TextRange(4) puts the cursor right after the four prefix characters, so typing
            // continues after "+7 (". Neither this change nor the focus-driven ones reach
            // onValueChanged.
            value = if (focused) TextFieldValue("+7 (", TextRange(4))
            else TextFieldValue("")
        }
        expanded = false
        onClearPressed()
    }
    TextField(
        value = value,
        onValueChange = {
            value = it
            onValueChanged(it.text)
        },
        modifier = modifier.onFocusChanged { focusState ->
            focused = focusState.isFocused
            // Tracks focus, which makes the placeholder use the active text colour while the field
            // is focused.
            pressed = focused
            borderColorIndex = if (!focusState.hasFocus) inactiveBorderColorIndex else activeBorderColorIndex
            backgroundIndex = if (!focusState.hasFocus) inactiveBackgroundIndex else focusedBackgroundIndex
            // Calls onFocused on every focus event, so the caller may get repeated calls with the
            // same value.
            if (focusState.hasFocus) {
                onFocused(true)
            } else {
                onFocused(false)
            }
            // An empty field gets the prefix on focus; on blur, a field holding only "+7 (" is
            // emptied so the placeholder shows again, while any longer text is kept.
            if (focused && value.text.isEmpty()) value = TextFieldValue("+7 (", TextRange(4))
            else if (!focused && value.text == "+7 (") value = TextFieldValue("")
        },
        placeholder = {
            Text(
                text = placeholder,
                modifier = Modifier.fillMaxWidth(),
                color = Color(if (highlighted) activeTextColor else inactiveTextColor),
                fontSize = fontSize,
                fontFamily = FontFamily(typeface),
                letterSpacing = letterSpacing,
                style = TextStyle(textAlign = state.align)
            )
        },
        trailingIcon = {
            if (value.text.isNotEmpty()) {
                // The icon id is loaded as a vector resource; the empty contentDescription gives
                // the icon no spoken label.
                Icon(
                    imageVector = ImageVector.vectorResource(icon),
                    contentDescription = "",
                    modifier = iconModifier,
                    tint = iconColor
                )
            }
        }
    )
}
