package com.seldevex.dap.mobile.uikit.inputs

import android.annotation.SuppressLint
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.inputs.state.InputTypeState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.TextEllipsis
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.compose.MaskVisualTransformation
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

//noinspection UnrememberedMutableState
@SuppressLint("UnrememberedMutableState")
@Composable
fun Input(
    modifier: Modifier = Modifier,
    rootModifier: Modifier = Modifier,
    text: String,
    label: String,
    value: TextFieldValue? = null,
    placeholder: String = "",
    isReadOnly: Boolean = false,
    isPassword: Boolean = false,
    clearRequested: MutableState<Boolean> = mutableStateOf(false),
    @DrawableRes
    iconRes: Int? = null,
    color: Color? = null,
    @ColorInt
    colorValue: Int? = null,
    isCreditCard: Boolean? = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    error: MutableState<Boolean>,
    stateInput: InputState,
    stateKeyboard: InputKeyboardState,
    stateLength: InputLengthState,
    stateType: InputTypeState = InputTypeState.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    horizontalPadding: Dp = ComposeConstants.Value16.value.dp,
    verticalPadding: Dp = ComposeConstants.Value8.value.dp,
    onClick: (() -> Unit) = { },
    onFocus: (() -> Unit) = { },
    onValueChange: ((String) -> Unit) = { },
    selectAllOnFocus: Boolean = false,
    ellipsize: Boolean = false,
    trailingIcon: (@Composable (() -> Unit))? = null
) {
    // The field's text state depends on the mode. Read-only single-line fields hold a single
    // space, because their visible text is drawn by the overlay Row further down from format(text,
    // ...). Other read-only fields and password fields get a fresh, unremembered state built from
    // text on every recomposition. They always show what the caller currently passes, and a
    // password is never written to saved instance state. Only editable, non-password fields keep
    // their value in rememberSaveable. That value survives configuration changes and ignores later
    // changes to text.
    val textValue = when (isReadOnly && stateInput.singleLine) {
        true -> mutableStateOf(" ")
        false -> when (isReadOnly) {
            true -> mutableStateOf(text)
            false -> when (isPassword) {
                true -> mutableStateOf(text)
                false -> rememberSaveable { mutableStateOf(text) }
            }
        }
    }
    // This keeps the MutableState given on the first composition. A different state object passed
    // later is not picked up, but writes to the original one still show.
    val errorState = rememberSaveable { error }
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val singleLine = stateInput.singleLine
    val hasLabel = stateInput.hasLabel
    val hasClear = stateInput.hasClear
    // This zero letter spacing is shared by every text style built here.
    val sizeTextFields = ComposeConstants.Value0.value.sp
    val padding16 = ComposeConstants.Value16.value.dp
    // If FontManager returns null, the platform default typeface is used.
    val defaultTypeFace = Typeface(FontManager.getRegular(LocalContext.current) ?: android.graphics.Typeface.DEFAULT)
    val fontFamily = FontFamily(defaultTypeFace)
    // The clear icon replaces any iconRes when hasClear is set. An iconRes of zero or below counts
    // as no icon.
    val iconRes2 = when (hasClear) {
        true -> R.drawable.bxs_clear
        false -> iconRes?.takeIf { it > 0 }
    }
    val textSize = stateType.textSize
    val iconSize = stateType.iconSize
    // colorValue, when given, overrides the color_black_140 resource.
    val textColor = colorValue ?: ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_140
    )
    val textStyle = TextStyle(
        color = Color(textColor),
        fontSize = textSize,
        fontFamily = fontFamily,
        letterSpacing = sizeTextFields,
        textAlign = stateKeyboard.align
    )
    // This shadows the color parameter; a null argument falls back to color_black_100.
    val color = color ?: Color(
        ContextCompat
            .getColor(
                LocalContext.current,
                R.color.color_black_100
            )
    )
    // The flag starts true and is restored to true by the LaunchedEffect at the end of this
    // function.
    val clickEnabledState = remember {
        mutableStateOf(true)
    }
    val focusRequester = remember {
            FocusRequester()
        }
    val colorWhite = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    val whiteSolid = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    // normalBackground and focusBackground are remembered, so colors set on them survive
    // recomposition. They start as white and transparent.
    val normalBackground = remember { mutableIntStateOf(colorWhite) }
    val redTransparent = ContextCompat.getColor(LocalContext.current, R.color.color_red_transparent)
    val purple = ContextCompat.getColor(LocalContext.current, R.color.color_purple)
    val transparent = ContextCompat.getColor(LocalContext.current, R.color.color_transparent)
    val focusBackground = remember { mutableIntStateOf(transparent) }
    val colorPrimary = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    // Error takes priority over normalBackground for the container background.
    val inputFieldsColors = TextFieldDefaults.textFieldColors(
        textColor = Color(textColor),
        backgroundColor = if (isInError(errorState)) Color(redTransparent) else Color(normalBackground.intValue),
        cursorColor = Color(colorPrimary),
        errorCursorColor = Color(colorPrimary),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent
    )
    // The callback is remembered by key, and textValue is one of the keys. In the modes where
    // textValue is recreated every composition, this key changes each time, so this callback is
    // rebuilt on every recomposition. So is the focus callback that is keyed on it.
    val onInputChangedCallback: (String) -> Unit = remember(textValue, stateKeyboard.mask, stateKeyboard, stateLength, stateKeyboard.regex, onValueChange) {
        { newValue ->
            onInputChanged(
                textValue,
                stateKeyboard.mask,
                stateKeyboard,
                stateLength,
                stateKeyboard.regex,
                onValueChange,
                newValue,
            )
        }
    }
    // This runs during composition, not in an effect, and the flag is not reset here. The clear
    // repeats on every recomposition while clearRequested stays true. With the default argument, a
    // new unremembered false state, it never fires.
    if (clearRequested.value) {
        onInputChangedCallback("")
    }
    // A non-empty mask only changes how the text is displayed; the value the field reports to
    // onInputChangedCallback stays unmasked.
    val visualTransformation = when (stateKeyboard.mask.length > 0) {
        true -> MaskVisualTransformation(stateKeyboard.mask)
        false -> VisualTransformation.None
    }
    val onIconClickCallback: () -> Unit = {
        onIconClicked(hasClear, onInputChangedCallback, onClick, clickEnabledState)
    }
    // Every variant with an icon shares this modifier, so a tap on the icon always runs
    // onIconClickCallback.
    val iconModifier = Modifier
        .size(iconSize)
        .clickable(
            onClick = onIconClickCallback,
        )
        .testTag("InputIcon")
    // Padding comes before the border in this chain, so the border is drawn inset by
    // horizontalPadding and verticalPadding.
    val rootModifierAdjusted = modifier
        .fillMaxWidth()
        .padding(
            horizontal = horizontalPadding,
            vertical = verticalPadding
        )
        .focusRequester(focusRequester)
    val onFocusChangedCallback: (FocusState) -> Unit = remember(selectAllOnFocus, purple, transparent, whiteSolid, colorWhite, isReadOnly, onFocus, onInputChangedCallback, textValue) {
        { focusState ->
            onFocusChangedDefault(
                selectAllOnFocus,
                purple,
                transparent,
                whiteSolid,
                colorWhite,
                isReadOnly,
                onFocus,
                onInputChangedCallback,
                textValue,
                focusBackground,
                normalBackground,
                focusState,
            )
        }
    }
    // In error the border turns transparent and the red background from inputFieldsColors marks
    // the field instead; otherwise the border colour comes from focusBackground. With indication
    // set to null, clicks show no ripple.
    val rootModifier2 = rootModifierAdjusted
        .onFocusChanged(onFocusChangedCallback)
        .border(
            ComposeConstants.Value2.value.dp,
            Color(if (isInError(errorState)) transparent else focusColor(focusBackground)),
            RoundedCornerShape(ComposeConstants.Value16.value.dp)
        )
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                onClickDefault(isReadOnly, onClick, clickEnabledState)
            }
        )
    // rootModifier goes to this outer Box, while modifier ends up in rootModifier2 on the field
    // itself. The Box lets the read-only overlay be laid over the column.
    Box(modifier = rootModifier, contentAlignment = Alignment.TopStart) {
        when (stateType) {
            InputTypeState.Default, InputTypeState.Card -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    when (hasLabel) {
                        true -> when {
                            iconRes2 != null -> {
                                // This local error is a color int and shadows the error parameter
                                // inside this branch.
                                val error = ContextCompat.getColor(LocalContext.current, R.color.color_red)
                                val whiteAlpha = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                                InputIconLabeled(
                                    textValue = textValue.value,
                                    error = isInError(errorState),
                                    onValueChange = onInputChangedCallback,
                                    label = label,
                                    isReadOnly = isReadOnly,
                                    singleLine = singleLine,
                                    colorError = error,
                                    colorWhiteAlpha = whiteAlpha,
                                    defaultTypeFace = defaultTypeFace,
                                    sizeTextFields = sizeTextFields,
                                    textStyle = textStyle,
                                    padding16 = padding16,
                                    iconRes2 = iconRes2,
                                    color = color,
                                    composeModifier = when (isCreditCard == true) {
                                        // The autofill content type is set only when isCreditCard
                                        // is true; null is treated as false.
                                        true -> rootModifier2
                                            .testTag("TextField")
                                            .semantics {
                                                contentType = ContentType.CreditCardNumber
                                            }

                                        false -> rootModifier2
                                            .testTag("TextField")
                                    },
                                    iconModifier = iconModifier,
                                    visualTransformation = visualTransformation,
                                    stateKeyboard = stateKeyboard,
                                    textFieldColors = inputFieldsColors,
                                    maxLines = if (singleLine)
                                        1
                                    else
                                        maxLines,
                                    minLines = minLines,
                                    keyboardActions = keyboardActions
                                )
                            }

                            else -> {
                                val error = ContextCompat.getColor(LocalContext.current, R.color.color_red)
                                val whiteAlpha = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                                InputLabeled(
                                    textValue = textValue.value,
                                    error = isInError(errorState),
                                    onValueChange = onInputChangedCallback,
                                    label = label,
                                    isReadOnly = isReadOnly,
                                    singleLine = singleLine,
                                    colorError = error,
                                    colorWhiteAlpha = whiteAlpha,
                                    defaultTypeFace = defaultTypeFace,
                                    sizeTextFields = sizeTextFields,
                                    textStyle = textStyle,
                                    padding16 = padding16,
                                    composeModifier = rootModifier2
                                        .testTag("TextField"),
                                    visualTransformation = visualTransformation,
                                    stateKeyboard = stateKeyboard,
                                    textFieldColors = inputFieldsColors,
                                    maxLines = if (singleLine)
                                        1
                                    else
                                        maxLines,
                                    minLines = minLines,
                                    keyboardActions = keyboardActions
                                )
                            }
                        }

                        false -> when {
                            iconRes2 != null -> {
                                val error = ContextCompat.getColor(LocalContext.current, R.color.color_red)
                                val whiteAlpha = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                                InputIconDefault(
                                    textValue = textValue.value,
                                    error = isInError(errorState),
                                    onValueChange = onInputChangedCallback,
                                    label = label,
                                    isReadOnly = isReadOnly,
                                    singleLine = singleLine,
                                    colorError = error,
                                    colorWhiteAlpha = whiteAlpha,
                                    defaultTypeFace = defaultTypeFace,
                                    textSize = textSize,
                                    sizeTextFields = sizeTextFields,
                                    textStyle = textStyle,
                                    iconRes2 = padding16,
                                    iconSize = iconRes2,
                                    color = color,
                                    composeModifier = rootModifier2
                                        .testTag("TextField"),
                                    iconModifier = iconModifier,
                                    visualTransformation = visualTransformation,
                                    inputFieldsState = stateKeyboard,
                                    textFieldColors = inputFieldsColors,
                                    maxLines = if (singleLine)
                                        1
                                    else
                                        maxLines,
                                    minLines = minLines,
                                    keyboardActions = keyboardActions,
                                    value = value
                                )
                            }

                            else -> {
                                val error = ContextCompat.getColor(LocalContext.current, R.color.color_red)
                                val whiteAlpha = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                                InputDefault(
                                    textValue = textValue.value,
                                    error = isInError(errorState),
                                    onValueChange = onInputChangedCallback,
                                    label = label,
                                    isReadOnly = isReadOnly,
                                    singleLine = singleLine,
                                    colorError = error,
                                    colorWhiteAlpha = whiteAlpha,
                                    defaultTypeFace = defaultTypeFace,
                                    textSize = textSize,
                                    sizeTextFields = sizeTextFields,
                                    textStyle = textStyle,
                                    iconRes2 = padding16,
                                    composeModifier = rootModifier2
                                        .testTag("TextField"),
                                    visualTransformation = visualTransformation,
                                    inputFieldsState = stateKeyboard,
                                    textFieldColors = inputFieldsColors,
                                    maxLines = if (singleLine) 1 else maxLines,
                                    minLines = minLines,
                                    keyboardActions = keyboardActions
                                )
                            }
                        }
                    }
                    // The placeholder is only visible in error, drawn red. Otherwise it is drawn
                    // transparent, so it still takes its line and the layout does not jump when
                    // the error toggles. The negative offset pulls it 8dp up toward the field.
                    if (placeholder.length > 0) {
                        val colorError = ContextCompat.getColor(LocalContext.current, R.color.color_red)
                        val colorTransparent = ContextCompat.getColor(LocalContext.current, R.color.color_transparent)
                        TextContent(
                            state = TextState.SiriusTextFieldsXSmall,
                            modifier = Modifier
                                .padding(start = padding16)
                                .fillMaxWidth()
                                .offset(y = -ComposeConstants.Value8.value.dp),
                            text = placeholder,
                            colorValue = when (isInError(errorState)) {
                                true -> colorError
                                false -> colorTransparent
                            },
                            maxLines = 1
                        )
                    }
                }
                // This is the overlay for read-only single-line fields. It sits in the Box on top
                // of the field column, whose own value is a single space, and shows the formatted
                // text instead.
                when (isReadOnly && stateInput.singleLine) {
                    true -> {
                        val formattedText = format(text, stateKeyboard, stateLength)
                        // modifier3 starts from rootModifier2, so the overlay text carries the
                        // same padding, border, focus handling and click handler as the field
                        // beneath it.
                        val modifier3 = when (trailingIcon != null) {
                            true -> rootModifier2
                                .wrapContentWidth()

                            false -> rootModifier2
                        }
                        // Leaves room for the icon drawn by the field underneath
                        val paddingEnd = when (iconRes2 != null) {
                            true -> ComposeConstants.Value48.value.dp
                            false -> ComposeConstants.Value32.value.dp
                        }
                        // Both cases give 32dp of vertical padding: 24 + 8 with a label, 16 + 16
                        // without. With a label, the text moves down 8dp to clear it.
                        val paddingTop = when (hasLabel) {
                            true -> ComposeConstants.Value24.value.dp
                            false -> ComposeConstants.Value16.value.dp
                        }
                        val paddingBottom = when (hasLabel) {
                            true -> ComposeConstants.Value8.value.dp
                            false -> ComposeConstants.Value16.value.dp
                        }
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier
                                .padding(end = paddingEnd)
                                .fillMaxWidth()
                                .align(Alignment.Center)
                        ) {
                            // With ellipsize, TextEllipsis gets an explicit large style with font
                            // padding off and line height trimmed on both ends. Otherwise
                            // TextContent is limited to one line.
                            when (ellipsize) {
                                true -> TextEllipsis(
                                    text = formattedText,
                                    modifier = modifier3
                                        .padding(start = padding16, top = paddingTop, bottom = paddingBottom)
                                        .testTag("Text")
                                        .weight(1f),
                                    colorValue = textStyle.color,
                                    style = TextStyle(
                                        color = Color(textColor),
                                        fontSize = TextState.SiriusTextFieldsLarge.size,
                                        fontFamily = FontFamily(defaultTypeFace),
                                        letterSpacing = ComposeConstants.Value0.value.sp,
                                        textAlign = TextAlign.Start,
                                        lineHeight = TextState.SiriusTextFieldsLarge.lineHeight,
                                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                                        lineHeightStyle = LineHeightStyle(
                                            alignment = LineHeightStyle.Alignment.Center,
                                            trim = LineHeightStyle.Trim.Both
                                        )
                                    )
                                )

                                false -> TextContent(
                                    state = TextState.SiriusTextFieldsLarge,
                                    modifier = modifier3
                                        .padding(start = padding16, top = paddingTop, bottom = paddingBottom)
                                        .testTag("Text")
                                        .weight(1f),
                                    text = formattedText,
                                    colorValue = textColor,
                                    maxLines = 1
                                )
                            }
                            when {
                                trailingIcon != null -> Box(
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                ) {
                                    trailingIcon() // Renderiza o componente passado
                                }

                                else -> Unit
                            }
                        }
                    }

                    false -> Unit
                }
            }

            // The Search type draws its own BasicTextField with no label, placeholder or read-only
            // overlay, and its border ignores the error state. When singleLine is set,
            // BasicTextField treats maxLines as 1, so maxLines is not forced here. A read-only
            // search field is also disabled, so it cannot take focus. Taps still reach
            // onClickSearch through the clickable modifier.
            InputTypeState.Search -> {
                val searchRootModifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                    .focusRequester(focusRequester)
                // Unlike the default variant, this focus handler receives neither selectAllOnFocus
                // nor isReadOnly.
                val onSearchFocusChangedCallback: (FocusState) -> Unit = remember(purple, transparent, whiteSolid, colorWhite, onFocus, onInputChangedCallback, textValue) {
                    { focusState ->
                        onFocusChangedSearch(
                            purple,
                            transparent,
                            whiteSolid,
                            colorWhite,
                            onFocus,
                            onInputChangedCallback,
                            textValue,
                            focusBackground,
                            normalBackground,
                            focusState,
                        )
                    }
                }
                val rootModifier3 = searchRootModifier
                    .onFocusChanged(onSearchFocusChangedCallback)
                    .border(
                        ComposeConstants.Value2.value.dp,
                        Color(focusColor(focusBackground)),
                        RoundedCornerShape(ComposeConstants.Value16.value.dp)
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            onClickSearch(isReadOnly, onClick, clickEnabledState)
                        }
                    )
                // The keyboard options for the search field come from stateKeyboard.keyboard.
                val inputFieldsState = stateKeyboard.keyboard
                val colorBlack = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                BasicTextField(
                    value = textValue.value,
                    onValueChange = onInputChangedCallback,
                    modifier = rootModifier3,
                    enabled = !isReadOnly,
                    readOnly = isReadOnly,
                    textStyle = textStyle,
                    keyboardOptions = inputFieldsState,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    minLines = minLines,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(Color(colorPrimary)),
                    decorationBox = { innerTextField ->
                        searchDecoration(
                            ComposeConstants.Value16.value.dp,
                            normalBackground,
                            padding16,
                            textValue,
                            iconRes2,
                            colorBlack,
                            defaultTypeFace,
                            stateKeyboard,
                            label,
                            textSize,
                            sizeTextFields,
                            iconModifier,
                            color,
                            innerTextField
                        )
                    }
                )
            }
        }
    }
    // This effect is the click debounce, keyed on the current flag. When clickEnabledState turns
    // false, the key changes and the effect restarts; after DEBOUNCE it sets the flag back to
    // true. The restart caused by that true does nothing. If the key changes again before the
    // delay ends, the running wait is cancelled.
    LaunchedEffect(isClickEnabled(clickEnabledState)) {
        when (isClickEnabled(clickEnabledState)) {
            true -> Unit
            false -> {
                delay(DEBOUNCE)
                setClickEnabled(clickEnabledState, true)
            }
        }
    }
}
