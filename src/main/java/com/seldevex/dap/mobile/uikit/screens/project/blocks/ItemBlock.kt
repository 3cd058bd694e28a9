/*
 * Draws two kinds of form rows on a white background: a read-only row with a grey title at the
 * start and a dark value pushed to the end, and an editable row whose value is a borderless
 * single-line text field. Both look up their colours from resources and their sizes from
 * ComposeConstants on every composition, and both can draw a thin separator under the row. The
 * read-only row can take a tap handler and blocks repeated taps with a flag that a LaunchedEffect
 * resets after DEBOUNCE. The editable row keeps its own text state and passes each change on to
 * the caller.
 */
package com.seldevex.dap.mobile.uikit.screens.project.blocks

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

/**
 * Read-only row. The row is tappable only when enabled is true and onClick is non-null; otherwise
 * tapping it does nothing.
 */
@Composable
fun ItemBlock(
    modifier: Modifier = Modifier,
    title: String? = null,
    name: String? = null,
    showDivider: Boolean = false,
    onClick: (() -> Unit)? = null,
    // Other names the callers use: hint is the title, value the name; a disabled row ignores taps.
    hint: String? = null,
    value: String? = null,
    enabled: Boolean = true,
) {
    // title takes priority over hint, and name over value; for example, title = null and hint =
    // "Name" gives "Name". If both are null the row shows an empty string rather than failing.
    val title = title ?: hint ?: ""
    val name = name ?: value ?: ""

    // Colours come from the current context on each composition, so they follow resource
    // qualifiers such as night mode.
    val colorWhite = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val colorTitle = ContextCompat.getColor(LocalContext.current, R.color.color_gray_dark)
    val colorName = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val colorSeparator = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)

    val padding = ComposeConstants.Value16.value.dp
    val dividerHeight = ComposeConstants.Value1.value.dp

    // Remembered so the same source lasts across recompositions; with indication = null a tap
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Debounce flag: true means the next tap is accepted. It survives recomposition and is reset
    // only by the LaunchedEffect below.
    var enabledClick by remember { mutableStateOf(true) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(colorWhite))
                .padding(all = padding)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled && onClick != null,
                    onClick = {
                        if (enabledClick) {
                            // Cleared before the handler runs, so a second tap during the same
                            // DEBOUNCE window finds false and is dropped.
                            enabledClick = false
                            onClick?.invoke()
                        }
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = padding),
                state = TextState.Default24,
                text = title,
                color = colorTitle,
                maxLines = 1
            )

            // weight(1f) gives the value all the width the title leaves over, so a long value is
            // cut to one line at the end instead of pushing the title away.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = TextState.DefaultMedium24,
                alignState = AlignState.End,
                text = name,
                color = colorName,
                maxLines = 1
            )
        }

        // Padding comes before background, so the separator colour starts after the 16dp start
        // inset, like the divider in ItemEditBlock.
        if (showDivider) Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dividerHeight)
                .padding(start = padding)
                .background(Color(colorSeparator))
        )
    }

    // Task debounce click
    LaunchedEffect(enabledClick) {
        // The effect restarts each time the flag changes. After a tap it sees false, waits
        // DEBOUNCE, then sets the flag back to true. That restarts the effect again, and this time
        // the check does nothing, so the loop stops.
        if (enabledClick.not()) {
            delay(DEBOUNCE)
            enabledClick = true
        }
    }
}

/**
 * Editable row. The field's text lives in this composable, and the caller only hears about changes
 * through onValueChange.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ItemEditBlock(
    modifier: Modifier = Modifier,
    title: String,
    name: String,
    showDivider: Boolean = false,
    onValueChange: (String) -> Unit = {}
) {

    val colorWhite = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val colorTitle = ContextCompat.getColor(LocalContext.current, R.color.color_gray_dark)
    val colorName = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val colorSeparator = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    val colorCursor = ContextCompat.getColor(LocalContext.current, R.color.color_barney)

    val padding = ComposeConstants.Value16.value.dp
    val dividerHeight = ComposeConstants.Value1.value.dp

    val letterSpacing = ComposeConstants.Value0.value.sp

    // If FontManager returns no medium font, the platform default typeface is used, so the field
    // always has a font family.
    val typefaceMedium = androidx.compose.ui.text.font.Typeface(
        FontManager.getMedium(context = LocalContext.current) ?: Typeface.DEFAULT
    )

    val typeface = FontFamily(typefaceMedium)

    // Seeded from name when first composed; after that the field shows this local copy, which each
    // keystroke updates.
    var text by remember { mutableStateOf(name) } // in TextField('text' - mutable)

    val style = TextStyle(
        color = Color(colorName),
        fontSize = ComposeConstants.Value16.value.sp,
        fontFamily = typeface,
        letterSpacing = letterSpacing,
        textAlign = TextAlign.End
    )

    // Transparent indicators remove the underline in every state, and the cursor keeps the same
    // colour even in the error state.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = Color(colorName),
        backgroundColor = Color.Transparent,
        cursorColor = Color(colorCursor),
        errorCursorColor = Color(colorCursor),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only start padding is set here, so the text field runs to the row's end edge and relies
        // on its own inner padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(colorWhite))
                .padding(
                    start = padding
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = padding),
                state = TextState.Default24,
                text = title,
                color = colorTitle,
                maxLines = 1
            )

            // The local text is updated before the caller is notified. The field displays only
            // what it is given, so without the update a keystroke would not appear.
            TextField(
                value = text,
                onValueChange = {
                    text = it
                    onValueChange(it)
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(0.dp),
                textStyle = style,
                placeholder = {},
                singleLine = true,
                maxLines = 1,
                colors = colors
            )
        }

        if (showDivider) Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dividerHeight)
                .padding(start = padding)
                .background(Color(colorSeparator))
        )
    }
}
