/*
 * Renders a single-line address search field with a clear icon and a confirm button, and turns
 * typing into a debounced search. Each edit updates inputValue and isChange, and a LaunchedEffect
 * keyed on isChange waits `delay` ms before calling actionSearch, so a new keystroke cancels the
 * pending call. A change to `text`, or a non-empty `query`, overwrites the field content and puts
 * the cursor at the end; `query` also starts a search. Focus changes recolor the border and
 * background and call actionFocus, while the confirm button calls actionSelect.
 */
package com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputTypeState
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.AnimationVisibilitySlide
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

/**
 * The lint suppression covers `state` below, which is created with mutableStateOf outside
 * remember.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun AddressSuggestInput(
    query: MutableState<String>,
    text: MutableState<String>,
    hint: String,
    delay: Int,
    selected: MutableState<Boolean>,
    actionSearch: (getChange: String) -> Unit,
    actionSelect: () -> Unit,
    actionFocus: () -> Unit,
    onClear: (() -> Unit)? = null
) {

    // ComposeConstants values are converted to dp and sp on each composition. borderRadius also
    // serves as the horizontal padding of the field and of the confirm button.
    val paddingX8 = ComposeConstants.Value8.value.dp
    val borderRadius = ComposeConstants.Value16.value.dp
    val borderWidth = ComposeConstants.Value2.value.dp
    val letterSpacingFloat = ComposeConstants.Value0.value
    val letterSpacing = letterSpacingFloat.sp


    val context = LocalContext.current
    // Falls back to Typeface.DEFAULT when FontManager returns null for the regular font, so
    // fontFamilyRegular is never built from null.
    val fontFamilyRegular = FontFamily(
        androidx.compose.ui.text.font.Typeface(FontManager.getRegular(context) ?: Typeface.DEFAULT)
    )
    // Text and icon sizes come from the Default input type and are shared by the field text, the
    // placeholder and the clear icon.
    val inputType = InputTypeState.Default
    val textSize = inputType.textSize
    val iconSize = inputType.iconSize


    // Color resource ids are resolved to ARGB ints on each composition and wrapped in Color(...)
    // where they are used.
    val colorBlack = ContextCompat.getColor(context, R.color.color_black_100)
    val colorBlack140 = ContextCompat.getColor(context, R.color.color_black_140)
    val colorPrimary = ContextCompat.getColor(context, R.color.color_purple_100)
    val colorWhite = ContextCompat.getColor(context, R.color.color_white_100)
    val colorWhiteSolid = ContextCompat.getColor(context, R.color.color_white_solid)
    val colorTransparent = ContextCompat.getColor(context, R.color.color_transparent)

    // Despite its name, this is the TextField background color. remember keeps it across
    // recompositions so onFocusChanged can switch it between colorWhite and colorWhiteSolid.
    var textCursorColor by remember {
        mutableIntStateOf(colorWhite)
    }

    // Border color of the field. It starts transparent and changes only through onFocusChanged.
    var borderInputColor by remember {
        mutableIntStateOf(colorTransparent)
    }

    // Not remembered, so each recomposition recreates it from text.value. Writes to it in the
    // handlers last only until the next recomposition, and the effects that read it see text.value
    // as of that composition.
    val state = mutableStateOf(text.value)

    // Latest typed or injected query. It keys the debounce effect, so changing it restarts the
    // wait. It starts as "", so the first composition also schedules actionSearch("").
    val isChange = remember { mutableStateOf("") }
    val isReset = remember { mutableStateOf(state.value.isNotEmpty()) }

    // Remembered so the same requester is attached to the TextField and used by the focus effect.
    val focusRequester = remember { FocusRequester() }
    // Holds the text plus its selection. It is initialised from text.value with the cursor after
    // the last character, e.g. "Main St" (length 7) gives TextRange(7).
    val inputValue = remember {
        mutableStateOf(
            TextFieldValue(
                state.value,
                selection = TextRange(state.value.length)
            )
        )
    }

    // Entered text and the placeholder both use InputKeyboardState.Empty.align, so they line up.
    val textStyle = TextStyle(
        color = Color(colorBlack140),
        fontSize = textSize,
        fontFamily = fontFamilyRegular,
        letterSpacing = letterSpacing,
        textAlign = InputKeyboardState.Empty.align
    )

    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = paddingX8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the field all the row width the confirm button does not take.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f)
        ) {


            TextField(
                value = inputValue.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = borderRadius)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Primary border while the field has focus, transparent otherwise. The
                        // border modifier below reads this value.
                        borderInputColor = if (it.hasFocus) {
                            colorPrimary
                        } else {
                            colorTransparent
                        }

                        // Background switches to colorWhiteSolid while focused and back to
                        // colorWhite when focus is lost.
                        textCursorColor = if (it.hasFocus) {
                            colorWhiteSolid
                        } else {
                            colorWhite
                        }

                        // actionFocus fires only for reports where the field has focus, never on
                        // losing it.
                        if (it.hasFocus) {
                            actionFocus()
                        }
                    }
                    .border(
                        width = borderWidth,
                        color = Color(borderInputColor),
                        shape = RoundedCornerShape(borderRadius)
                    ),
                readOnly = false,
                textStyle = textStyle,
                placeholder = {
                    Text(
                        hint,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(colorBlack),
                        fontSize = textSize,
                        fontFamily = fontFamilyRegular,
                        letterSpacing = letterSpacing,
                        style = TextStyle(
                            textAlign = InputKeyboardState.Empty.align,
                        )
                    )
                },
                visualTransformation = VisualTransformation.None,
                trailingIcon = {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.bxs_clear),
                        contentDescription = "",
                        modifier = Modifier.size(iconSize).clickable {
                            // Clears every copy of the text. Setting isChange to "" restarts the
                            // debounce, so actionSearch("") follows after the delay unless
                            // isChange was already "". inputValue gets an empty TextFieldValue
                            // with the cursor at 0.
                            isReset.value = true
                            isChange.value = ""
                            state.value = ""
                            inputValue.value = TextFieldValue()

                            // onClear is optional; when it is null, only local state is cleared.
                            if (onClear != null) {
                                onClear()
                            }

                        },
                        tint = Color(colorBlack)
                    )
                },
                isError = false,
                singleLine = true,
                onValueChange = {
                    isReset.value = false
                    isChange.value = it.text
                    state.value = isChange.value
                    inputValue.value = it
                },
                shape = RoundedCornerShape(borderRadius),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color(colorBlack140),
                    backgroundColor = Color(textCursorColor),
                    cursorColor = Color(colorPrimary),
                    errorCursorColor = Color(colorPrimary),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent
                )
            )
        }

        // The confirm button is passed to AnimationVisibilitySlide with `selected` as isFocus;
        // tapping it calls actionSelect.
        AnimationVisibilitySlide(isFocus = selected) {
            Box(
                modifier = Modifier.padding(end = borderRadius).background(
                    color = Color(colorPrimary),
                    shape = RoundedCornerShape(borderRadius)
                ).clickable {
                    actionSelect()
                }
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.bxs_arrow_check),
                    contentDescription = "",
                    modifier = Modifier.align(alignment = Alignment.Center).padding(paddingX8))
            }
        }

    }

    // Debounce example: with delay = 300, typing "a" at 0 ms and "ab" at 100 ms cancels the first
    // effect, and actionSearch("ab") runs once, at 400 ms.
    LaunchedEffect(key1 = isChange.value) {
        delay(delay.toLong())
        actionSearch(isChange.value)
    }

    // Keyed on Unit, so focus is requested once, when the composable enters the composition.
    // Gaining focus there also runs the focus handling above.
    LaunchedEffect(key1 = Unit) {
      focusRequester.requestFocus()
    }

    // Runs on the first composition and whenever text.value changes. Here state.value equals
    // text.value, so the field shows the new external text with the cursor at the end. isChange is
    // untouched, so no search starts.
    LaunchedEffect(text.value) {
        isReset.value = true
        inputValue.value =  TextFieldValue(
            state.value,
            selection = TextRange(state.value.length)
        )
    }

    // An empty query skips the effect. Leaving this branch removes the effect from the
    // composition, and a later non-empty query starts it again.
    if (query.value.isNotEmpty()) {
        // Keyed on query.value, so each new non-empty query replaces the field content and moves
        // the cursor to the end. Through isChange it also schedules actionSearch with that query
        // after the delay, unless isChange already held the same text.
        LaunchedEffect(query.value) {
            isReset.value = true
            isChange.value = query.value
            state.value = query.value
            inputValue.value =  TextFieldValue(
                state.value,
                selection = TextRange(state.value.length)
            )
        }
    }
}
