package com.seldevex.dap.mobile.uikit.inputs

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.inputs.state.InputTypeState
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

/**
 * Phone-number text field with a clear icon, a focus border and digit-only reporting
 * of the entered number.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun InputPhone(
    modifier: Modifier = Modifier,
    boxModifier: Modifier = Modifier,
    label: String,
    text: String,
    error: MutableState<Boolean>,
    inputState: InputState = InputState.SingleClear,
    keyboardState: InputKeyboardState = InputKeyboardState.PhoneLogin,
    typeState: InputTypeState = InputTypeState.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    paddingHorizontal: Dp = Dp(ComposeConstants.Value16.value),
    paddingVertical: Dp = Dp(ComposeConstants.Value8.value),
    onClearClick: () -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    change: (String) -> Unit = {}
) {
    // Remembered without a key, so a later change to text does not reset the field here; that case
    // is handled by the LaunchedEffect on text.
    var phoneText by remember { mutableStateOf(TextFieldValue(formatPhoneNumber(text))) }
    var hasFocus by remember { mutableStateOf(false) }
    var isInitialized by remember { mutableStateOf(false) }

    // "+7" is the placeholder only while the field is unfocused and empty; otherwise the caller's
    // label is shown.
    val effectiveLabel = if (!hasFocus && phoneText.text.length == 0) {
        "+7"
    } else {
        label
    }


    /** Input params */
    /** If there are errors to be displayed */
    val showError by rememberSaveable { error }

    /** Set value - field view on a single line */
    val singleLine = inputState.singleLine

    /** Add icon - Clear (needed to clear the text) */
    val showClear = inputState.hasClear

    /** Spacing between letters */
    val letSpacing = ComposeConstants.Value0.value.sp

    /** The radius of the corners of the text field */
    val inputRadius = Dp(ComposeConstants.Value16.value)


    val context = LocalContext.current
    // Falls back to the platform default typeface when FontManager returns null.
    val currentFont = FontManager.getRegular(context) ?: Typeface.DEFAULT
    val typefaceFont = androidx.compose.ui.text.font.Typeface(currentFont)

    /** Icon - Cross in field */
    val iconSrc = R.drawable.bxs_clear

    /** Set the size of the text */
    val textSize = typeState.textSize

    /** Icon size - Cross on field */
    val iconSize = typeState.iconSize

    /** The color of the placeholder in the normal field state */
    val placeholderNormal = ContextCompat.getColor(context, R.color.color_black_100)

    /** The color of the placeholder in the field error state */
    val placeholderError = ContextCompat.getColor(context, R.color.color_red)

    /** The color of the entered text */
    val textColor = ContextCompat.getColor(context, R.color.color_black_140)

    /** The color of the quick-clear icon */
    val clearIconColor = Color(ContextCompat.getColor(context, R.color.color_black_100))

    /** The color of the caret in the text field */
    val cursorColor = Color(ContextCompat.getColor(context, R.color.color_purple_100))

    /** Background in the normal field state */
    val inputNormal = ContextCompat.getColor(context, R.color.color_white)

    /** Background in the field active state */
    val inputActive = ContextCompat.getColor(context, R.color.color_white_solid)

    /** Background color in field focus state */
    var backgroundState by remember { mutableIntStateOf(inputNormal) }

    /** Background in the field error state */
    val inputError = ContextCompat.getColor(context, R.color.color_red_transparent)

    /** Border color in the normal field state */
    val borderNormal = ContextCompat.getColor(context, R.color.color_transparent)

    /** Border color in the active field state */
    val borderActive = ContextCompat.getColor(context, R.color.color_purple)

    /** The color of the frame in the focus state of the field */
    var borderState by remember { mutableIntStateOf(borderNormal) }

    /** The radius of the field rim corners */
    val borderRadius = Dp(ComposeConstants.Value16.value)

    /** The thickness of the field rim in the dark state */
    val borderSize = Dp(ComposeConstants.Value2.value)

    /** Field view */
    val textFieldView = TextStyle(
        color = Color(textColor),
        fontSize = textSize,
        fontFamily = FontFamily(typefaceFont),
        letterSpacing = letSpacing,
        textAlign = keyboardState.align
    )

    /** Common input parameters */
    val inputViews = TextFieldDefaults.textFieldColors(
        textColor = Color(textColor),
        backgroundColor = Color(if (showError) inputError else backgroundState),
        cursorColor = cursorColor,
        errorCursorColor = cursorColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent
    )


    /**
     * Click close icon.
     *
     * This is where the logic takes place on the click of the cross icon
     */
    var enabledClick by remember { mutableStateOf(true) }
    // Keyed only on showClear and onClearClick. enabledClick, hasFocus and phoneText are state
    // reads, so the lambda still sees their current values.
    val clickClear = remember(showClear, onClearClick) {
        {
            if (showClear && enabledClick) {
                // Blocks repeat taps until the LaunchedEffect on enabledClick sets it back to true
                // after DEBOUNCE.
                enabledClick = false
                // Only the local flag is changed, so the "+7" placeholder can show; real focus is
                // not released, and the next focus event overwrites this.
                hasFocus = false
                // Cleared to an empty string, not to the prefix, so the digit reporter below emits
                // an empty string.
                phoneText = TextFieldValue("")

                onClearClick()
            }
        }
    }

    /**
     * Modifying the height and width of the input.
     *
     * This is where the value is determined for the clear icon
     */
    val clearIconModifier = Modifier
        .size(iconSize)
        .clickable(onClick = clickClear)
        .testTag("InputIcon")

    /**
     * Activation management.
     *
     * Input field focus control for processing external events
     */
    val requester = remember { FocusRequester() }

    val clearIconView = @Composable {
        // The trailing slot stays empty while there is no text, so the clear icon cannot be tapped
        // on an empty field.
        if (phoneText.text.isNotEmpty()) {
            Icon(
                painter = painterResource(id = iconSrc),
                tint = clearIconColor,
                modifier = clearIconModifier,
                contentDescription = null
            )
        }
    }

    /**
     * Modifying the height and width of the input.
     *
     * This is where the value is determined for the input viewport
     */
    val modifierView = modifier
        .fillMaxWidth()
        .padding(
            horizontal = paddingHorizontal,
            vertical = paddingVertical
        )
        .focusRequester(requester)

    /**
     * Modifying the input color parameters and its appearance.
     *
     * This is where the color of the border, its thickness and shape of this input are determined
     */
    val modifierField = modifierView
        .onFocusChanged {
            hasFocus = it.isFocused

            backgroundState = if (hasFocus) inputActive else inputNormal
            borderState = if (hasFocus) borderActive else borderNormal

            // Called after the background and border colors have been updated for the new focus
            // state.
            onFocusChange(hasFocus)

            if (hasFocus) {
                // On gaining focus the current text is reformatted and the caret is placed at the
                // end, ready for typing.
                phoneText = TextFieldValue(
                    text = formatPhoneNumber(phoneText.text),
                    selection = TextRange(phoneText.text.length)
                )
            }
        }
        .border(
            width = borderSize,
            color = Color(if (showError) borderNormal else borderState),
            shape = RoundedCornerShape(borderRadius)
        )



    val validatePhone = remember {
        { newValue: TextFieldValue ->
            when {
                // A deletion that would leave fewer than four characters resets the field to the
                // "+7 (" prefix with the caret after it, so backspace cannot remove the prefix.
                // phoneText is a delegated state, so this lambda reads its current value even
                // though it is remembered without keys.
                newValue.text.length < phoneText.text.length && newValue.text.length < 4 -> {
                    phoneText = TextFieldValue("+7 (", TextRange(4))
                }
                else -> {
                    // Every other edit is reformatted and the caret always jumps to the end, so an
                    // edit in the middle of the number moves the caret to the end.
                    val formattedNumber = formatPhoneNumber(newValue.text)
                    phoneText = TextFieldValue(
                        text = formattedNumber,
                        selection = TextRange(formattedNumber.length)
                    )
                }
            }
        }
    }

    /** A container to group multiple elements into one */
    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.TopStart
    ) {
        /** The input is actually a field for text entry */
        TextField(
            value = phoneText,
            onValueChange = validatePhone,
            modifier = modifierField
                .fillMaxWidth(),
            textStyle = textFieldView,
            placeholder = {
                Text(
                    text = effectiveLabel,
                    style = TextStyle(
                        color = Color(if (showError) placeholderError else placeholderNormal),
                        fontSize = textSize,
                        fontFamily = FontFamily(typefaceFont),
                        letterSpacing = letSpacing,
                        textAlign = keyboardState.align
                    )
                )
            },
            trailingIcon = clearIconView,
            isError = showError,
            keyboardOptions = keyboardState.keyboard,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = android.R.attr.maxLines,
            minLines = android.R.attr.minLines,
            shape = RoundedCornerShape(inputRadius),
            colors = inputViews
        )
    }

    /** Re-enables the clear click after the debounce delay */
    LaunchedEffect(enabledClick) {
        // Setting enabledClick back to true restarts this effect, and that run does nothing
        // because of this check.
        if (!enabledClick) {
            delay(DEBOUNCE)
            enabledClick = true
        }
    }

    // Applies the external text once, on the first non-empty value; later changes to text are
    // ignored. An empty text leaves isInitialized false, so a later non-empty value is still
    // applied.
    LaunchedEffect(text) {
        if (!isInitialized && text.isNotEmpty()) {
            val formattedNumber = formatPhoneNumber(text)
            phoneText = TextFieldValue(formattedNumber, TextRange(formattedNumber.length))
            isInitialized = true
        }
    }

    // Runs on the first composition and after every text change, including a clear. Only digits
    // are reported, so "+7 (912" is reported as "7912", with the prefix's 7 included.
    LaunchedEffect(phoneText.text) {
        val cleanPhoneNumber = phoneText.text.filter { it.isDigit() }
        change(cleanPhoneNumber)
    }
}
