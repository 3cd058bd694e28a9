package com.seldevex.dap.mobile.uikit.inputs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState

/**
 * A text field with no icon. The placeholder fills the width so that keyboardState.align can
 * position it. Its color follows highlighted, in step with the field's error state.
 */
@Composable
private fun InputDefault(
    text: String,
    highlighted: Boolean,
    onValueChange: (String) -> Unit,
    placeholder: String,
    readOnly: Boolean,
    singleLine: Boolean,
    activeColor: Int,
    inactiveColor: Int,
    typeface: Typeface,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    textStyle: TextStyle,
    cornerRadius: Dp,
    modifier: Modifier,
    visualTransformation: VisualTransformation,
    keyboardState: InputKeyboardState,
    colors: TextFieldColors,
    maxLines: Int,
    minLines: Int,
    keyboardActions: KeyboardActions,
) {
    // Read-only also disables the field, so it uses the disabled colors from colors and cannot
    // take focus. A highlighted field switches to error styling.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = !readOnly,
        readOnly = readOnly,
        textStyle = textStyle,
        isError = highlighted,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        shape = RoundedCornerShape(cornerRadius),
        colors = colors,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardState.keyboard,
        maxLines = maxLines,
        minLines = minLines,
        placeholder = {
            Text(
                text = placeholder,
                Modifier.fillMaxWidth(),
                color = Color(if (highlighted) activeColor else inactiveColor),
                fontSize = fontSize,
                fontFamily = FontFamily(typeface),
                letterSpacing = letterSpacing,
                style = TextStyle(textAlign = keyboardState.align),
            )
        },
    )

}

/**
 * A text field with a trailing icon that appears only once there is input. The placeholder uses
 * activeColor when highlighted and inactiveColor otherwise. Both are packed ARGB ints given to
 * Color(Int).
 */
@Composable
private fun InputIconDefault(
    text: String,
    highlighted: Boolean,
    onValueChange: (String) -> Unit,
    placeholder: String,
    readOnly: Boolean,
    singleLine: Boolean,
    activeColor: Int,
    inactiveColor: Int,
    typeface: Typeface,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    textStyle: TextStyle,
    cornerRadius: Dp,
    @DrawableRes
    iconRes: Int,
    iconTint: Color,
    modifier: Modifier,
    iconModifier: Modifier,
    visualTransformation: VisualTransformation,
    keyboardState: InputKeyboardState,
    colors: TextFieldColors,
    maxLines: Int,
    minLines: Int,
    keyboardActions: KeyboardActions,
    value: TextFieldValue? = null,
) {
    // A given TextFieldValue drives the field; only its text is reported back.
    value?.let {
        // The TextFieldValue carries the cursor and selection as well as the text. Since only the
        // text is passed on, cursor or selection moves made in the field persist only if the
        // caller feeds them back through value. The text parameter is ignored here.
        TextField(
            value = it,
            onValueChange = { value: TextFieldValue ->
                onValueChange(value.text)
            },
            modifier = modifier,
            enabled = !readOnly,
            readOnly = readOnly,
            textStyle = textStyle,
            isError = highlighted,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            shape = RoundedCornerShape(cornerRadius),
            colors = colors,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardState.keyboard,
            maxLines = maxLines,
            minLines = minLines,
            placeholder = {
                Text(
                    text = placeholder,
                    Modifier.fillMaxWidth(),
                    color = Color(if (highlighted) activeColor else inactiveColor),
                    fontSize = fontSize,
                    fontFamily = FontFamily(typeface),
                    letterSpacing = letterSpacing,
                    style = TextStyle(textAlign = keyboardState.align),
                )
            },
            trailingIcon = {
                when (keyboardState) {
                    // The phone login field shows its icon only after more than one character.
                    InputKeyboardState.PhoneLogin -> {
                        // The check reads the TextFieldValue's text, not the text parameter. With
                        // one character the icon stays hidden; with two it appears.
                        if (it.text.length > 1) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = iconRes),
                                contentDescription = "",
                                iconModifier,
                                tint = iconTint,
                            )
                        }
                    }

                    else -> {
                        // All other keyboard states show the icon as soon as there is one
                        // character.
                        if (it.text.isNotEmpty()) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = iconRes),
                                contentDescription = "",
                                iconModifier,
                                tint = iconTint,
                            )
                        }
                    }
                }
            }
        )
    } ?: run {
        // Without a TextFieldValue, the plain text string drives the field. This icon rule ignores
        // keyboardState, so PhoneLogin shows its icon from the first character on this path.
        TextField(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = !readOnly,
            readOnly = readOnly,
            textStyle = textStyle,
            isError = highlighted,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            shape = RoundedCornerShape(cornerRadius),
            colors = colors,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardState.keyboard,
            maxLines = maxLines,
            minLines = minLines,
            placeholder = {
                Text(
                    text = placeholder,
                    Modifier.fillMaxWidth(),
                    color = Color(if (highlighted) activeColor else inactiveColor),
                    fontSize = fontSize,
                    fontFamily = FontFamily(typeface),
                    letterSpacing = letterSpacing,
                    style = TextStyle(textAlign = keyboardState.align),
                )
            },
            trailingIcon = {
                if (text.isNotEmpty()) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = iconRes),
                        contentDescription = "",
                        iconModifier,
                        tint = iconTint,
                    )
                }
            }
        )
    }
}
