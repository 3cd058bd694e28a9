/*
 * Draws a single-line search field whose text lives in saveable local state and is reported to the
 * caller on every edit. SearchInput resolves the font, colors and sizes, then hands them to
 * InputDefault, which wraps a BasicTextField in a decoration row. The row holds a search icon, a
 * hint drawn under the field while it is empty, and a clear icon shown only while text exists.
 * Typing and clearing both go through the same onValueChange lambda, so state and callback stay in
 * step.
 */
package com.seldevex.dap.mobile.uikit.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun SearchInput(
    modifier: Modifier = Modifier.padding(
        horizontal = ComposeConstants.Value16.value.dp,
        vertical = ComposeConstants.Value8.value.dp
    ),
    text: String,
    label: String,
    change: (String) -> Unit,
) {
    // The text parameter seeds this state only on first composition; after that the saved value
    // wins, including across configuration changes.
    val value = rememberSaveable { mutableStateOf<String>(text) }
    val letterSpacing = ComposeConstants.Value0.value.sp
    val cornerRadius = ComposeConstants.Value4.value.dp
    // A null from FontManager falls back to the platform default typeface, so the field and the
    // hint always get a font.
    val typeface = FontManager.getRegular(LocalContext.current)
        ?: android.graphics.Typeface.DEFAULT
    val composeTypeface = Typeface(typeface)
    val fontSize = ComposeConstants.Value16.value.sp
    // Colors are read from resources as ARGB ints and wrapped in Color only where they are drawn.
    val hintColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val icon = ContextCompat.getColor(LocalContext.current, R.color.color_gray)
    val cursorColor = ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    val textStyle = TextStyle(
        color = Color(textColor),
        fontSize = fontSize,
        fontFamily = FontFamily(composeTypeface),
        letterSpacing = letterSpacing
    )

    // Only the string survives an edit; the selection in the incoming TextFieldValue is dropped
    // because InputDefault rebuilds its own selection.
    val onValueChange: (TextFieldValue) -> Unit = {
        it.text.toString().apply {
            // The state is written before change is called, so the caller receives exactly the
            // string the field will show on the next recomposition.
            value.value = this
            change(value.value)
        }
    }

    InputDefault(
        modifier = modifier,
        text = value.value,
        onValueChange = onValueChange,
        label = label,
        hintColor = hintColor,
        typeface = composeTypeface,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        style = textStyle,
        cornerRadius = cornerRadius,
        iconTint = icon,
        cursorColor = cursorColor,
        backgroundColor = backgroundColor,
        clearModifier = Modifier.clickable {
            // Clearing sends an empty value through the normal edit path, so the caller is
            // notified with "" and the clear icon disappears on the next recomposition.
            onValueChange(TextFieldValue(""))
        }
    )
}

@Composable
private fun InputDefault(
    modifier: Modifier,
    text: String,
    onValueChange: (TextFieldValue) -> Unit,
    label: String,
    hintColor: Int,
    typeface: Typeface,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    style: TextStyle,
    cornerRadius: Dp,
    iconTint: Int,
    cursorColor: Int,
    backgroundColor: Int,
    clearModifier: Modifier
) {
    val iconPadding = ComposeConstants.Value16.value.dp
    val iconSize = ComposeConstants.Value24.value.dp
    // The value is rebuilt from the plain string on every recomposition rather than kept as a
    // TextFieldValue.
    BasicTextField(
        value = TextFieldValue(text = text, selection = TextRange(text.length)),
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = style,
        singleLine = true,
        cursorBrush = SolidColor(Color(cursorColor)),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .background(Color(backgroundColor), RoundedCornerShape(cornerRadius))
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                InputLeadingIcon(
                    modifier = Modifier
                        .padding(end = iconPadding)
                        .size(iconSize)
                        .align(Alignment.CenterVertically),
                    icon = R.drawable.ic_search,
                )
                // With weight(1f), this inner row takes whatever width the leading icon and the
                // optional clear icon leave over.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The hint shares the Box with the real field and is drawn first, so it
                        // sits underneath; for "" the label shows, and after typing "a" it is
                        // gone.
                        if (text.isEmpty()) {

                            // Placeholder (Hint Text)

                            Text(
                                text = label,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = Color(hintColor),
                                fontSize = fontSize,
                                fontFamily = FontFamily(typeface),
                                letterSpacing = letterSpacing,
                            )
                        }
                        // innerTextField must be called exactly once inside decorationBox, or the
                        // editable text is not laid out.
                        innerTextField()
                    }
                }

                // The clear icon is attached only while there is text, so the weighted middle row
                // widens to fill the space when the field is empty.
                if (text.isNotEmpty()) {

                    // Input Clear Button

                    InputTrailingIcon(
                        modifier = clearModifier
                            .padding(start = iconPadding)
                            .size(iconSize)
                            .align(Alignment.CenterVertically),
                        icon = R.drawable.ic_clear,
                        tint = iconTint,
                    )
                }
            }
        }
    )
}

@Composable
private fun InputLeadingIcon(modifier: Modifier, icon: Int) {
    // The drawable id is loaded as a vector; without an explicit tint, Icon applies its default
    // content color.
    Icon(
        imageVector = ImageVector.vectorResource(icon),
        contentDescription = "",
        modifier = modifier,
    )
}

@Composable
private fun InputTrailingIcon(modifier: Modifier, icon: Int, tint: Int) {
    // Unlike the leading icon, this one takes its color from the iconTint passed down from
    // SearchInput.
    Icon(
        imageVector = ImageVector.vectorResource(icon),
        contentDescription = "",
        modifier = modifier,
        tint = Color(tint)
    )
}
