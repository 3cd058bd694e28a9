package com.seldevex.dap.mobile.uikit.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState

// Callbacks shared by the Input composable's text field variants.

fun isInError(error: MutableState<Boolean>): Boolean = error.value

fun focusColor(focusBackground: MutableIntState): Int = focusBackground.intValue

fun isClickEnabled(clickEnabled: MutableState<Boolean>): Boolean = clickEnabled.value

fun setClickEnabled(clickEnabled: MutableState<Boolean>, enabled: Boolean) {
    clickEnabled.value = enabled
}

/**
 * Keeps only what the keyboard state allows: a masked field takes as many characters as the mask
 * has '#' slots, a field with a regex rejects a value that doesn't match it, and any other value
 * is cut to the length state. The kept value is stored and reported unmasked.
 */
fun onInputChanged(
    textValue: MutableState<String>,
    mask: String,
    state: InputKeyboardState,
    stateLength: InputLengthState,
    regex: Regex,
    onValueChange: (String) -> Unit,
    newValue: String,
) {
    val value = when {
        mask.isNotEmpty() -> format(state, newValue, mask.count { it == '#' })
        regex.pattern.isNotEmpty() && newValue.isNotEmpty() && !regex.matches(newValue) -> return
        else -> format(state, newValue, Int.MAX_VALUE).take(stateLength.length)
    }
    textValue.value = value
    onValueChange(value)
}

/**
 * The clear icon empties the field; any other icon acts as a click, once per debounce window.
 */
fun onIconClicked(
    hasClear: Boolean,
    onInputChanged: (String) -> Unit,
    onClick: () -> Unit,
    clickEnabled: MutableState<Boolean>,
) {
    if (hasClear) {
        onInputChanged("")
    } else if (clickEnabled.value) {
        clickEnabled.value = false
        onClick()
    }
}

/**
 * A tap reaches onClick only on a read-only field, once per debounce window; an editable field
 * takes focus instead.
 */
fun onClickDefault(isReadOnly: Boolean, onClick: () -> Unit, clickEnabled: MutableState<Boolean>) {
    if (isReadOnly && clickEnabled.value) {
        clickEnabled.value = false
        onClick()
    }
}

fun onClickSearch(isReadOnly: Boolean, onClick: () -> Unit, clickEnabled: MutableState<Boolean>) {
    if (clickEnabled.value) {
        clickEnabled.value = false
        onClick()
    }
}

/**
 * Focus paints the border purple on a solid white field; losing focus restores the transparent
 * border and the normal background. With selectAllOnFocus the previous value is cleared so the
 * user types a new one.
 */
fun onFocusChangedDefault(
    selectAllOnFocus: Boolean,
    purple: Int,
    transparent: Int,
    whiteSolid: Int,
    colorWhite: Int,
    isReadOnly: Boolean,
    onFocus: () -> Unit,
    onInputChanged: (String) -> Unit,
    textValue: MutableState<String>,
    focusBackground: MutableIntState,
    normalBackground: MutableIntState,
    focusState: FocusState,
) {
    if (focusState.isFocused && !isReadOnly) {
        focusBackground.intValue = purple
        normalBackground.intValue = whiteSolid
        if (selectAllOnFocus && textValue.value.isNotEmpty()) onInputChanged("")
        onFocus()
    } else {
        focusBackground.intValue = transparent
        normalBackground.intValue = colorWhite
    }
}

fun onFocusChangedSearch(
    purple: Int,
    transparent: Int,
    whiteSolid: Int,
    colorWhite: Int,
    onFocus: () -> Unit,
    onInputChanged: (String) -> Unit,
    textValue: MutableState<String>,
    focusBackground: MutableIntState,
    normalBackground: MutableIntState,
    focusState: FocusState,
) {
    onFocusChangedDefault(
        false, purple, transparent, whiteSolid, colorWhite, false, onFocus, onInputChanged,
        textValue, focusBackground, normalBackground, focusState
    )
}

/**
 * Frame of the search field: rounded background, the label as placeholder while the field is
 * empty, the text field itself and the trailing icon.
 */
@Composable
fun searchDecoration(
    cornerRadius: Dp,
    normalBackground: MutableIntState,
    padding: Dp,
    textValue: MutableState<String>,
    iconRes: Int?,
    placeholderColor: Int,
    typeface: Typeface,
    stateKeyboard: InputKeyboardState,
    label: String,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    iconModifier: Modifier,
    iconTint: Color,
    innerTextField: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(normalBackground.intValue), RoundedCornerShape(cornerRadius))
            .padding(padding),
        horizontalArrangement = Arrangement.spacedBy(padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f)) {
            if (textValue.value.isEmpty()) {
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = Color(placeholderColor),
                        fontSize = fontSize,
                        fontFamily = FontFamily(typeface),
                        letterSpacing = letterSpacing,
                        textAlign = stateKeyboard.align
                    ),
                    maxLines = 1
                )
            }
            innerTextField()
        }
        if (iconRes != null) {
            Icon(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = null,
                modifier = iconModifier,
                tint = iconTint
            )
        }
    }
}
