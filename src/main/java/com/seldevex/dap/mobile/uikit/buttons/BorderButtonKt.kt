/*
 * Draws an outlined Compose button with a transparent fill, a border coloured from the ButtonState
 * tint, and one line of medium-weight text in a fixed colour resource. A click clears a local
 * enabled flag before calling the handler. An effect restores the flag after DEBOUNCE while the
 * caller's enabled flag is true, and any change of that flag overwrites the local one. The JvmName
 * annotation exposes these functions to Java under the class name BorderButtonKt.
 */
@file:JvmName("BorderButtonKt")

package com.seldevex.dap.mobile.uikit.buttons

import android.graphics.Typeface
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface as ComposeTypeface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

/**
 * Unlike ActiveButton, text, state and onClick are required, and the state supplies only corners,
 * vertical padding, text size, height and tint.
 */
@Composable
fun BorderButton(
    modifier: Modifier = Modifier.padding(
        horizontal = ComposeConstants.Value16.value.dp,
        vertical = ComposeConstants.Value8.value.dp
    ),
    text: String,
    state: ButtonState,
    enabled: Boolean = true,
    testTag: String = "BorderButton",
    onClick: () -> Unit,
) {
    val cornerRadius = state.corners.dp
    val strokeWidth = ComposeConstants.Value2.value.dp
    val letterSpacing = ComposeConstants.Value0.value.sp
    // Only the vertical padding of the state is read, and PaddingValues with one value applies it
    // to all four sides.
    val paddingValues = state.paddingVertical.dp
    val textSize = state.size.sp
    val height = state.height.dp
    // The text colour comes from one fixed resource and does not change when the button is
    // disabled.
    val fontColor = ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    val stroke = ContextCompat.getColor(LocalContext.current, state.tint)
    // The medium font is used in every case, falling back to the platform default when FontManager
    // returns null.
    val typeface = ComposeTypeface(FontManager.getMedium(LocalContext.current) ?: Typeface.DEFAULT)

    // Seeded from enabled only on the first composition; the effect keyed on enabled keeps it in
    // step afterwards.
    val enableAction = remember { mutableStateOf(enabled) }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The fill is transparent and the border colour is fixed in both states, so a disabled
        // button looks the same as an enabled one while it ignores taps.
        OutlinedButton(
            modifier = Modifier
                .heightIn(min = height)
                .fillMaxWidth()
                .testTag(testTag),
            enabled = enableAction.value,
            onClick = {
                enableAction.value = false
                onClick()
            },
            elevation = null,
            shape = RoundedCornerShape(cornerRadius),
            border = BorderStroke(strokeWidth, Color(stroke)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                disabledBackgroundColor = Color.Transparent,
            ),
            contentPadding = PaddingValues(paddingValues),
        ) {
            Text(
                text = text,
                color = Color(fontColor),
                fontSize = textSize,
                fontFamily = FontFamily(typeface),
                letterSpacing = letterSpacing,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    // Any change of enabled overwrites the local flag, so setting it to true also ends a pending
    // debounce at once.
    LaunchedEffect(key1 = enabled) {
        enableAction.value = enabled
    }

    // After a click disables the button, re-enable it once the debounce delay has passed.
    if (enabled) {
        LaunchedEffect(key1 = enableAction.value) {
            // The effect reruns on every change of the flag; when the flag is already true, as
            // right after re-enabling, it returns without waiting.
            if (enableAction.value) return@LaunchedEffect
            delay(DEBOUNCE)
            enableAction.value = true
        }
    }

}
