/*
 * Provides a text input in two forms: a Compose function that draws one of several Material field
 * variants, and a View subclass that feeds BaseInput's mutable states into it for XML layouts.
 * Input picks a variant from the label flag, the icon and the type state, sends each text change
 * through one remembered callback, and colors background and border from remembered states that
 * focus callbacks update. Read-only single-line fields show their formatted text in an overlay
 * above a blank field. InputPhone keeps its own TextFieldValue and rebuilds it with
 * formatPhoneNumber on each edit; the two format overloads clean and mask text.
 */
package com.seldevex.dap.mobile.uikit.inputs

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.inputs.base.BaseInput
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange

/**
 * Hosts the Input composable inside a View: Content reads BaseInput's MutableState values on each
 * composition, so writing one of them through BaseInput's setters or properties recomposes the
 * field with the new value.
 */
class Input @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : BaseInput(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        // errorState is passed as the MutableState itself rather than its value, so the composable
        // reads it during composition and reacts to later writes; the other states are unwrapped
        // here. Parameters such as placeholder, isPassword and stateType keep their defaults for
        // this view.
        Input(
            text = textState.value,
            label = hintState.value,
            isReadOnly = !editableState.value,
            iconRes = iconState.value,
            error = errorState,
            stateInput = stateInput,
            stateKeyboard = stateKeyboard,
            stateLength = stateLength,
            onClick = actionState.value,
            onFocus = actionFocusState.value,
            onValueChange = actionChangeState.value,
            ellipsize = ellipsizeState.value
        )
    }

}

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
    // Chooses the state that holds the field's text. A read-only single-line field gets a single
    // space, because its visible text is drawn by the overlay further down. Other read-only fields
    // and password fields get a fresh state built from text on every composition, so they follow
    // the caller's text, and a value written into them lasts only until the next composition. An
    // editable non-password field uses rememberSaveable, so typed text survives recomposition and
    // configuration changes, and later changes to the text argument do not replace it.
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
    // This uses the MutableState the caller passes, so writes to it always show.
    val errorState = error
    // One interaction source is shared by the field's clickable modifier and, in the search
    // branch, by the BasicTextField, so both report through the same source.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val singleLine = stateInput.singleLine
    val hasLabel = stateInput.hasLabel
    val hasClear = stateInput.hasClear
    val letterSpacing = ComposeConstants.Value0.value.sp
    val padding16 = ComposeConstants.Value16.value.dp
    // Falls back to the platform default typeface when FontManager returns null; the same Typeface
    // feeds the text style, the labels, the placeholders and the overlay.
    val defaultTypeFace = Typeface(FontManager.getRegular(LocalContext.current) ?: android.graphics.Typeface.DEFAULT)
    val fontFamily = FontFamily(defaultTypeFace)
    // A clear-enabled state shows the clear drawable regardless of iconRes. Otherwise a
    // non-positive id becomes null, so BaseInput's unset default of -1 selects a variant without
    // an icon.
    val shownIconRes = when (hasClear) {
        true -> R.drawable.bxs_clear
        false -> iconRes?.takeIf { it > 0 }
    }
    val textSize = stateType.textSize
    val iconSize = stateType.iconSize
    // colorValue overrides the text color; otherwise it comes from a resource. The resolved Int
    // feeds textStyle, the color set and the overlay text.
    val textColor = colorValue ?: ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black_140
    )
    val textStyle = TextStyle(
        color = Color(textColor),
        fontSize = textSize,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textAlign = stateKeyboard.align
    )
    // Shadows the color parameter with a non-null value, which is passed on as the tint for the
    // icons drawn by the variants and the search decoration.
    val color = color ?: Color(
        ContextCompat
            .getColor(
                LocalContext.current,
                R.color.color_black_100
            )
    )
    // Guards against repeated taps: the click handlers receive it, and the LaunchedEffect at the
    // end of this function sets it back to true after DEBOUNCE once it turns false.
    val clickEnabledState = remember {
        mutableStateOf(true)
    }
    // Remembered so the same requester stays attached across recompositions; it is attached to the
    // field modifier in both layouts.
    val focusRequester = remember {
            FocusRequester()
        }
    val colorWhite = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    val whiteSolid = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    // normalBackground and focusBackground are remembered Int color states that the focus
    // callbacks receive. They start as colorWhite and transparent, and because remember ignores
    // later values, the resource colors are read into them only at first composition.
    val normalBackground = remember { mutableIntStateOf(colorWhite) }
    val redTransparent = ContextCompat.getColor(LocalContext.current, R.color.color_red_transparent)
    val purple = ContextCompat.getColor(LocalContext.current, R.color.color_purple)
    val transparent = ContextCompat.getColor(LocalContext.current, R.color.color_transparent)
    // focusBackground is read only through focusColor for the border, in both layouts, and starts
    // transparent; normalBackground is the state behind the field's background color.
    val focusBackground = remember { mutableIntStateOf(transparent) }
    val colorPrimary = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    // All indicator colors are transparent, so the Material underline is invisible and the rounded
    // border from fieldModifier takes its place. The background turns redTransparent while
    // isInError reports an error and otherwise follows normalBackground, and the cursor keeps
    // colorPrimary in both cases.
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
    // Every text path funnels through this callback: the field variants, the clear request, the
    // icon click and the focus callbacks all receive it. It is remembered with the mask, keyboard
    // state, length state, regex and onValueChange as keys, so a change to any of them builds a
    // new lambda that captures the new values; onInputChanged receives the text state together
    // with the raw new value.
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
    // While clearRequested holds true, each composition of this function sends an empty string
    // through the change callback; nothing here sets the flag back to false, so resetting it is
    // left to the caller.
    if (clearRequested.value) {
        onInputChangedCallback("")
    }
    // A non-empty mask is applied as a visual transformation only, so the text state is left as
    // entered and only its display changes.
    val visualTransformation = when (stateKeyboard.mask.length > 0) {
        true -> MaskVisualTransformation(stateKeyboard.mask)
        false -> VisualTransformation.None
    }
    // Not remembered, so a new lambda is built on each composition; onIconClicked gets the clear
    // flag, the change callback, onClick and the debounce state.
    val onIconClickCallback: () -> Unit = {
        onIconClicked(hasClear, onInputChangedCallback, onClick, clickEnabledState)
    }
    // Shared by every icon this function passes on, including the one in the search decoration;
    // the tag lets UI tests find the icon.
    val iconModifier = Modifier
        .size(iconSize)
        .clickable(
            onClick = onIconClickCallback,
        )
        .testTag("InputIcon")
    // Full width and the outer padding come before focusRequester and the modifiers added later,
    // so the padding sits outside the area that the border and click handler cover.
    val rootModifierAdjusted = modifier
        .fillMaxWidth()
        .padding(
            horizontal = horizontalPadding,
            vertical = verticalPadding
        )
        .focusRequester(focusRequester)
    // Remembered with every forwarded value as a key except the two background states, which are
    // remembered themselves and so stay the same objects; onFocusChangedDefault receives both
    // states together with the focus state.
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
    // The modifier order sets the behaviour: onFocusChanged watches the field, the border is drawn
    // inside the outer padding, and the click handler has no indication, so taps show no ripple.
    // The border turns transparent while an error is shown, leaving the red background to mark it,
    // and otherwise takes its color from focusBackground.
    val fieldModifier = rootModifierAdjusted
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
    // rootModifier goes to this outer Box, while modifier ends up in fieldModifier on the field
    // itself. The Box lets the read-only overlay be laid over the column.
    Box(modifier = rootModifier, contentAlignment = Alignment.TopStart) {
        // Default and Card share the column layout with an optional read-only overlay; Search uses
        // a bare BasicTextField with its own decoration. In each case textSize and iconSize come
        // from stateType.
        when (stateType) {
            InputTypeState.Default, InputTypeState.Card -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Four variants: hasLabel picks a floating label over a placeholder, and a
                    // resolved icon id picks the variants with a trailing icon. Each variant
                    // colors its label or placeholder with color_red while isInError reports an
                    // error and with color_black_100 otherwise, and forces maxLines to 1 for
                    // single-line fields.
                    when (hasLabel) {
                        true -> when {
                            shownIconRes != null -> {
                                val error = ContextCompat.getColor(LocalContext.current, R.color.color_red)
                                val inactiveColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                                InputIconLabeled(
                                    value = textValue.value,
                                    isActive = isInError(errorState),
                                    onValueChange = onInputChangedCallback,
                                    label = label,
                                    readOnly = isReadOnly,
                                    singleLine = singleLine,
                                    activeColor = error,
                                    inactiveColor = inactiveColor,
                                    typeface = defaultTypeFace,
                                    letterSpacing = letterSpacing,
                                    textStyle = textStyle,
                                    cornerRadius = padding16,
                                    iconRes = shownIconRes,
                                    iconTint = color,
                                    modifier = when (isCreditCard == true) {
                                        // isCreditCard is nullable, and only true marks the field;
                                        // the semantics content type lets autofill services offer
                                        // card numbers. Only this labeled icon variant sets it.
                                        true -> fieldModifier
                                            .testTag("TextField")
                                            .semantics {
                                                contentType = ContentType.CreditCardNumber
                                            }

                                        false -> fieldModifier
                                            .testTag("TextField")
                                    },
                                    iconModifier = iconModifier,
                                    visualTransformation = visualTransformation,
                                    state = stateKeyboard,
                                    colorTextField = inputFieldsColors,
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
                                val inactiveColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                                // Labeled variant without an icon, used when hasLabel is set but
                                // no icon id resolved.
                                InputLabeled(
                                    value = textValue.value,
                                    isActive = isInError(errorState),
                                    onValueChange = onInputChangedCallback,
                                    label = label,
                                    readOnly = isReadOnly,
                                    singleLine = singleLine,
                                    activeColor = error,
                                    inactiveColor = inactiveColor,
                                    typeface = defaultTypeFace,
                                    letterSpacing = letterSpacing,
                                    textStyle = textStyle,
                                    cornerRadius = padding16,
                                    modifier = fieldModifier
                                        .testTag("TextField"),
                                    visualTransformation = visualTransformation,
                                    state = stateKeyboard,
                                    colorTextField = inputFieldsColors,
                                    maxLines = if (singleLine)
                                        1
                                    else
                                        maxLines,
                                    minLines = minLines,
                                    keyboardActions = keyboardActions
                                )
                            }
                        }

                        // Without a label, the label string is shown as the placeholder inside the
                        // field.
                        false -> when {
                            shownIconRes != null -> {
                                val error = ContextCompat.getColor(LocalContext.current, R.color.color_red)
                                val inactiveColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                                // Only this variant receives value, so a caller's TextFieldValue,
                                // with its selection, takes effect only when there is no label and
                                // an icon id resolved.
                                InputIconDefault(
                                    text = textValue.value,
                                    highlighted = isInError(errorState),
                                    onValueChange = onInputChangedCallback,
                                    placeholder = label,
                                    readOnly = isReadOnly,
                                    singleLine = singleLine,
                                    activeColor = error,
                                    inactiveColor = inactiveColor,
                                    typeface = defaultTypeFace,
                                    fontSize = textSize,
                                    letterSpacing = letterSpacing,
                                    textStyle = textStyle,
                                    cornerRadius = padding16,
                                    iconRes = shownIconRes,
                                    iconTint = color,
                                    modifier = fieldModifier
                                        .testTag("TextField"),
                                    iconModifier = iconModifier,
                                    visualTransformation = visualTransformation,
                                    keyboardState = stateKeyboard,
                                    colors = inputFieldsColors,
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
                                val inactiveColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                                InputDefault(
                                    text = textValue.value,
                                    highlighted = isInError(errorState),
                                    onValueChange = onInputChangedCallback,
                                    placeholder = label,
                                    readOnly = isReadOnly,
                                    singleLine = singleLine,
                                    activeColor = error,
                                    inactiveColor = inactiveColor,
                                    typeface = defaultTypeFace,
                                    fontSize = textSize,
                                    letterSpacing = letterSpacing,
                                    textStyle = textStyle,
                                    cornerRadius = padding16,
                                    modifier = fieldModifier
                                        .testTag("TextField"),
                                    visualTransformation = visualTransformation,
                                    keyboardState = stateKeyboard,
                                    colors = inputFieldsColors,
                                    maxLines = if (singleLine) 1 else maxLines,
                                    minLines = minLines,
                                    keyboardActions = keyboardActions
                                )
                            }
                        }
                    }
                    // The placeholder parameter is drawn as one line of helper text under the
                    // field, pulled up by a negative offset. Outside an error it is transparent
                    // but still takes its space, so the layout height does not change when an
                    // error appears.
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
                // Read-only single-line fields get an overlay: the field beneath holds a single
                // space, and the text is drawn here after formatting, so mask formatting is done
                // here rather than by the field's visual transformation.
                when (isReadOnly && stateInput.singleLine) {
                    true -> {
                        // Uses the data-first format overload, which cleans text for stateKeyboard
                        // and fills the mask's slots; see the worked example there.
                        val formattedText = format(text, stateKeyboard, stateLength)
                        // overlayModifier starts from fieldModifier, so the overlay text carries the
                        // same padding, border, focus handling and click handler as the field
                        // beneath it.
                        val overlayModifier = when (trailingIcon != null) {
                            true -> fieldModifier
                                .wrapContentWidth()

                            false -> fieldModifier
                        }
                        // Leaves room for the icon drawn by the field underneath
                        val paddingEnd = when (shownIconRes != null) {
                            true -> ComposeConstants.Value48.value.dp
                            false -> ComposeConstants.Value32.value.dp
                        }
                        // A label pushes the text lower: the labeled case uses a larger top and a
                        // smaller bottom padding, while the unlabeled case pads top and bottom
                        // equally.
                        val paddingTop = when (hasLabel) {
                            true -> ComposeConstants.Value24.value.dp
                            false -> ComposeConstants.Value16.value.dp
                        }
                        val paddingBottom = when (hasLabel) {
                            true -> ComposeConstants.Value8.value.dp
                            false -> ComposeConstants.Value16.value.dp
                        }
                        // The row is centered over the field inside the Box, and its weighted text
                        // takes the width left beside any trailing icon.
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier
                                .padding(end = paddingEnd)
                                .fillMaxWidth()
                                .align(Alignment.Center)
                        ) {
                            // ellipsize picks TextEllipsis, which gets an explicit large text
                            // style with trimmed line height and no font padding; otherwise
                            // TextContent draws a single line with the large text state.
                            when (ellipsize) {
                                true -> TextEllipsis(
                                    text = formattedText,
                                    modifier = overlayModifier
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
                                    modifier = overlayModifier
                                        .padding(start = padding16, top = paddingTop, bottom = paddingBottom)
                                        .testTag("Text")
                                        .weight(1f),
                                    text = formattedText,
                                    colorValue = textColor,
                                    maxLines = 1
                                )
                            }
                            when {
                                // trailingIcon is used only in this overlay, so it appears only on
                                // read-only single-line fields of the Default or Card type.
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

            // The search branch builds its own modifier chain from modifier with the same padding
            // and focus requester, but its border ignores the error state, and its focus and click
            // events go to the search handlers.
            InputTypeState.Search -> {
                val searchRootModifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                    .focusRequester(focusRequester)
                // The keys match the forwarded values; unlike the default callback, this one takes
                // neither selectAllOnFocus nor isReadOnly.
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
                val searchFieldModifier = searchRootModifier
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
                // The keyboard options come straight from the keyboard state, as in the other
                // variants.
                val inputFieldsState = stateKeyboard.keyboard
                val colorBlack = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
                // BasicTextField draws no background, label or icon of its own, so
                // searchDecoration receives the background state, the text state, the icon data,
                // the label and innerTextField, and places the editable text among them.
                BasicTextField(
                    value = textValue.value,
                    onValueChange = onInputChangedCallback,
                    modifier = searchFieldModifier,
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
                            shownIconRes,
                            colorBlack,
                            defaultTypeFace,
                            stateKeyboard,
                            label,
                            textSize,
                            letterSpacing,
                            iconModifier,
                            color,
                            innerTextField
                        )
                    }
                )
            }
        }
    }
    // Keyed on the flag's value, so the effect restarts whenever it flips: a false value waits
    // DEBOUNCE and then turns clicks back on, and a true value does nothing.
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

/**
 * Plain Material TextField for the unlabeled, icon-less case. The placeholder takes activeColor
 * while highlighted and inactiveColor otherwise, and follows the keyboard state's alignment.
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
    // enabled is tied to readOnly, so a read-only field here is also disabled and uses the
    // disabled colors from the color set.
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
 * Unlabeled field with a trailing icon. Given a TextFieldValue, it takes the first path, where the
 * icon rule depends on the keyboard state; given none, it takes the second, where any non-empty
 * text shows the icon.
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
        // Here the icon rule does not depend on the keyboard state: any non-empty text shows it,
        // PhoneLogin included.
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
    // Holds a TextFieldValue rather than a String so each edit can move the cursor to the end; the
    // initial text is formatted once, when the state is first created.
    var phoneText by remember { mutableStateOf(TextFieldValue(formatPhoneNumber(text))) }
    // hasFocus mirrors the last focus event and is also cleared by the clear icon; it drives the
    // placeholder choice.
    var hasFocus by remember { mutableStateOf(false) }
    // Set once the first non-empty text has been applied by the effect below, so later changes to
    // text do not overwrite what the user typed.
    var isInitialized by remember { mutableStateOf(false) }

    // An empty, unfocused field shows "+7" as its placeholder; focus or any text switches it to
    // label.
    val effectiveLabel = if (!hasFocus && phoneText.text.length == 0) {
        "+7"
    } else {
        label
    }


    /** Input params */
    /** If there are errors to be displayed */
    val showError by error

    /** Set value - field view on a single line */
    val singleLine = inputState.singleLine

    /** Add icon - Clear (needed to clear the text) */
    val showClear = inputState.hasClear

    /** Spacing between letters */
    val letSpacing = ComposeConstants.Value0.value.sp

    /** The radius of the corners of the text field */
    val inputRadius = Dp(ComposeConstants.Value16.value)


    val context = LocalContext.current
    val currentFont = FontManager.getRegular(context) ?: android.graphics.Typeface.DEFAULT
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
    // Remembered on showClear and onClearClick only, yet it still sees current values, because
    // hasFocus, phoneText and enabledClick are delegated state. A tap clears the text, drops
    // hasFocus and blocks further clear taps until the effect below re-enables them after
    // DEBOUNCE; with showClear false, a tap does nothing.
    val clickClear = remember(showClear, onClearClick) {
        {
            if (showClear && enabledClick) {
                enabledClick = false
                hasFocus = false
                // Clearing sets an empty value rather than "+7 (", and together with hasFocus
                // being false this brings back the "+7" placeholder.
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

    // The clear icon appears only while the field has text, so an empty field has no trailing
    // icon.
    val clearIconView = @Composable {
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
            // On each focus change the background and border switch between their active and
            // normal colors, and the caller is told the new focus.
            hasFocus = it.isFocused

            backgroundState = if (hasFocus) inputActive else inputNormal
            // While an error is shown, the border drawn below stays transparent regardless of this
            // state, and the red error background from the color set marks the field instead.
            borderState = if (hasFocus) borderActive else borderNormal

            onFocusChange(hasFocus)

            // Reformats only on focus gain, placing the cursor at the length the text had before
            // formatting; losing focus leaves the text as it is.
            if (hasFocus) {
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



    // Each value the TextField reports passes through here. A shrinking value shorter than four
    // characters resets to "+7 (" with the cursor after it, so deleting back from "+7 (" to "+7 "
    // gives "+7 (" again. Any other edit is reformatted from its digits with the cursor at the
    // end, so "+7 (91" plus "6" becomes "+7 (916".
    val validatePhone = remember {
        { newValue: TextFieldValue ->
            when {
                newValue.text.length < phoneText.text.length && newValue.text.length < 4 -> {
                    phoneText = TextFieldValue("+7 (", TextRange(4))
                }
                else -> {
                    // Typing one digit into an empty field gives "+7 (", because formatPhoneNumber
                    // does not write the digit at index 0, so a lone "9" produces only the prefix.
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
            maxLines = Int.MAX_VALUE,
            minLines = 1,
            shape = RoundedCornerShape(inputRadius),
            colors = inputViews
        )
    }

    /** Re-enables the clear click after the debounce delay */
    LaunchedEffect(enabledClick) {
        if (!enabledClick) {
            delay(DEBOUNCE)
            enabledClick = true
        }
    }

    // Keyed on text, but it applies text only while nothing has been applied yet and the text is
    // non-empty; the cursor goes to the end of the formatted number.
    LaunchedEffect(text) {
        if (!isInitialized && text.isNotEmpty()) {
            val formattedNumber = formatPhoneNumber(text)
            phoneText = TextFieldValue(formattedNumber, TextRange(formattedNumber.length))
            isInitialized = true
        }
    }

    // Reports the number as bare digits after every text change, including the leading country
    // digit: "+7 (916) 123-45-67" is reported as "79161234567". The effect also runs on first
    // composition, so the initial text is reported once as well.
    LaunchedEffect(phoneText.text) {
        val cleanPhoneNumber = phoneText.text.filter { it.isDigit() }
        change(cleanPhoneNumber)
    }
}

/**
 * Rebuilds a phone number from the digits of any input. The digit at index 0 is not written, and
 * digits 1 to 10 fill the pattern, so "79161234567" becomes "+7 (916) 123-45-67" and "7916"
 * becomes "+7 (916". Input with no digits returns an empty string rather than the prefix.
 */
fun formatPhoneNumber(input: String): String {
    val digitsOnly = input.filter { it.isDigit() }

    if (digitsOnly.isEmpty()) return ""

    // The first digit is the country code and is always shown as "+7"
    val formattedNumber = buildString {
        append("+7 (")
        // take(11) caps the digits at eleven, so pasted text with extra digits keeps only its
        // first eleven.
        digitsOnly.take(11).forEachIndexed { index, char ->
            when (index) {
                in 1..3 -> append(char)
                // The closing bracket and space are written together with the digit at index 4,
                // not after index 3, so a three-digit area code stays open as "+7 (916" until more
                // digits follow.
                4 -> append(") $char")
                in 5..6 -> append(char)
                // Hyphens are likewise written in front of the digits at indexes 7 and 9, so no
                // trailing separator appears while typing.
                7 -> append("-$char")
                8 -> append(char)
                9 -> append("-$char")
                10 -> append(char)
            }
        }
    }

    return formattedNumber
}

/**
 * Cleans data for a keyboard state, and for the phone states also cuts it to length digits:
 * PhoneLogin keeps the first length digits, while Phone and PhoneInvite keep the last. The other
 * listed states ignore length, and a state not listed returns data unchanged.
 */
fun format(
    state: InputKeyboardState,
    data: String,
    length: Int
): String {
    return when (state) {
        InputKeyboardState.PhoneLogin -> {
            // For example, "+7 (916) 123" with length 4 gives the digits "7916123" cut to "7916".
            data.filter(Char::isDigit).take(length)
        }

        InputKeyboardState.PhoneInvite,
        InputKeyboardState.Phone -> {
            // With the same input and length 4, the last digits are kept: "6123".
            data.filter(Char::isDigit).takeLast(length)
        }

        InputKeyboardState.BreakTime,
        InputKeyboardState.Number,
        InputKeyboardState.Date -> {
            // These states keep every digit and ignore length.
            data.filter { it.isDigit() }
        }

        InputKeyboardState.Name -> {
            // Keeps ASCII letters and spaces; BaseInput.clearMask's Name case drops spaces as
            // well.
            data.replace(Regex("[^a-zA-Z ]+"), "")
        }

        InputKeyboardState.Code -> {
            // Keeps ASCII letters and digits, then lowercases, so "Ab-12" becomes "ab12".
            data.replace(Regex("[^a-zA-Z0-9]+"), "").lowercase()
        }

        else -> data
    }
}

// Places the characters of data into the '#' slots of the state's mask
fun format(data: String, state: InputKeyboardState, stateLength: InputLengthState): String {
    val mask = state.mask
    // Without a mask, the text is only cut to the length state's limit.
    if (mask.isEmpty()) return data.take(stateLength.length)
    val masks = mask.count { it == '#' }
    // Input is first cleaned by the state-first overload with the slot count as its limit. Cleaned
    // input shorter than the slot count is returned as is, not merged into the mask.
    val cleaned = format(state, data, masks)
    // With a mask of "##-##" and a digits-only state, "12a345" cleans to "12345", fills the four
    // slots as "12-34" and drops the 5, while "123" is returned as "123" with no separator.
    if (cleaned.length < masks) return cleaned
    else {
        val builder = StringBuilder()
        var index = 0
        // index walks cleaned while m walks the mask, so each '#' takes the next cleaned character
        // and every other mask character is copied unchanged.
        for (m in mask.indices) {
            if (mask[m] == '#') {
                // Reading cleaned[index] stays in bounds because this branch runs only when cleaned
                // holds at least as many characters as the mask has '#' slots; characters past the
                // last slot are dropped.
                builder.append(cleaned[index].toString())
                index++
                continue
            }
            builder.append(mask[m].toString())
        }
        return builder.toString()
    }
}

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
    // The label size state is recreated at the small size whenever value changes, and focus events
    // switch it between the large and small sizes, so the label shrinks once text exists or the
    // field gains focus.
    val fontSize = remember(value) { mutableStateOf(ComposeConstants.Value12.value.sp) }
    var size by fontSize

    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged {
            // The label is large only while unfocused, empty and editable.
            size = if (!it.isFocused && value.isEmpty() && !readOnly) {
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
                // An empty value shows no trailing icon at all.
                true -> {
                    Icon(
                        imageVector = ImageVector.vectorResource(iconRes),
                        "",
                        modifier = iconModifier,
                        tint = iconTint,
                    )
                }
                false -> Unit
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
 * Same as InputIconLabeled without the trailing icon, including the label size state keyed on
 * value.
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
    val fontSize = remember(value) { mutableStateOf(ComposeConstants.Value12.value.sp) }
    var size by fontSize

    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged {
            // The label is large only while unfocused, empty and editable.
            size = if (!it.isFocused && value.isEmpty() && !readOnly) {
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
