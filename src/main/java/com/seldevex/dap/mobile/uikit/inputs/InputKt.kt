package com.seldevex.dap.mobile.uikit.inputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

// Private composable fields: one with a trailing icon and one without,
// both with a floating label whose size follows focus and content.

@Composable
private fun InputIconLabeled(
    value: String,
    isActive: Boolean,
    onValueChange: ((String) -> Unit),
    label: String,
    readOnly: Boolean,
    singleLine: Boolean,
    activeColor: Int,
    inactiveColor: Int,
    typeface: Typeface,
    letterSpacing: TextUnit,
    textStyle: TextStyle,
    cornerRadius: Dp,
    iconRes: Int,
    iconTint: Color,
    modifier: Modifier,
    iconModifier: Modifier,
    visualTransformation: VisualTransformation,
    state: InputKeyboardState,
    colorTextField: TextFieldColors,
    maxLines: Int,
    minLines: Int,
    keyboardActions: KeyboardActions,
) {
    // The state is keyed on value, so every edit resets the label to 12sp. It changes again only
    // on a later focus change, because onFocusChanged does not fire just because the text changed.
    val fontSize = remember(value) { mutableStateOf(ComposeConstants.Value12.value.sp) }
    var size by fontSize

    // The field is disabled whenever readOnly is set, so it cannot take focus and its label never
    // grows to 16sp.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged {
            // The label is large only while unfocused, empty and editable.
            size = if (!it.isFocused && value.isEmpty() && !readOnly) {
                // The numeric value of the constant is reused as the font size in sp.
                ComposeConstants.Value16.value.sp
            } else {
                ComposeConstants.Value12.value.sp
            }
        },
        enabled = !readOnly,
        readOnly = readOnly,
        textStyle = textStyle,
        label = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = label,
                color = if (isActive) Color(activeColor) else Color(inactiveColor),
                fontSize = size,
                fontFamily = FontFamily(typeface),
                letterSpacing = letterSpacing,
                style = TextStyle(textAlign = state.align)
            )
        },
        trailingIcon = {
            when (value.isNotEmpty()) {
                // With no else branch, an empty value shows no trailing icon at all.
                true -> {
                    Icon(
                        imageVector = ImageVector.vectorResource(iconRes),
                        "",
                        modifier = iconModifier,
                        tint = iconTint,
                    )
                }
            }
        },
        isError = isActive,
        visualTransformation = visualTransformation,
        keyboardOptions = state.keyboard,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        shape = RoundedCornerShape(cornerRadius),
        colors = colorTextField
    )
}

/**
 * Same as InputIconLabeled but without a trailing icon. Keep the two focus and size rules in step
 * when changing either one.
 */
@Composable
private fun InputLabeled(
    value: String,
    isActive: Boolean,
    onValueChange: ((String) -> Unit),
    label: String,
    readOnly: Boolean,
    singleLine: Boolean,
    activeColor: Int,
    inactiveColor: Int,
    typeface: Typeface,
    letterSpacing: TextUnit,
    textStyle: TextStyle,
    cornerRadius: Dp,
    modifier: Modifier,
    visualTransformation: VisualTransformation,
    state: InputKeyboardState,
    colorTextField: TextFieldColors,
    maxLines: Int,
    minLines: Int,
    keyboardActions: KeyboardActions,
) {
    // The state is keyed on value, so each new value restarts the label at 12sp until the next
    // focus event sets it.
    val fontSize = remember(value) { mutableStateOf(ComposeConstants.Value12.value.sp) }
    var size by fontSize

    // isActive also drives isError, so the active label colour comes with the error styling from
    // colorTextField.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged {
            // The label is large only while unfocused, empty and editable.
            size = if (!it.isFocused && value.isEmpty() && !readOnly) {
                // A larger label is shown only while the field is unfocused, empty and editable.
                // Otherwise it stays at 12sp.
                ComposeConstants.Value16.value.sp
            } else {
                ComposeConstants.Value12.value.sp
            }
        },
        enabled = !readOnly,
        readOnly = readOnly,
        textStyle = textStyle,
        label = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = label,
                color = if (isActive) Color(activeColor) else Color(inactiveColor),
                fontSize = size,
                fontFamily = FontFamily(typeface),
                letterSpacing = letterSpacing,
                style = TextStyle(textAlign = state.align)
            )
        },
        isError = isActive,
        visualTransformation = visualTransformation,
        keyboardOptions = state.keyboard,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        shape = RoundedCornerShape(cornerRadius),
        colors = colorTextField
    )
}
