/*
 * Builds a form block with a labelled single-line input above a full-width description text.
 * Whatever the input reports through its value-change callback is handed straight to the caller's
 * action. Spacing values come from ComposeConstants, and colors are read from resources through
 * the current Android context.
 */
package com.seldevex.dap.mobile.uikit.screens.outlets.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * The text parameter fills the description, nameHint labels the input, and action receives each
 * string the input emits.
 */
@Composable
fun ShopBlock(
    text: String,
    nameHint: String,
    action: (String) -> Unit,
) {
    // Layout
    val value32 = ComposeConstants.Value32.value.dp
    val value2 = ComposeConstants.Value2.value.dp
    // Used as the column's top padding.
    val value16 = ComposeConstants.Value16.value.dp

    // Colors
    val color_black_140 = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    // Colors are resolved to ARGB ints on every composition; the 140 shade colors the input value
    // and the 120 shade colors the description.
    val color_black_120 = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    Column(
        modifier = Modifier
            .padding(top = value16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fields
        val booleanState = remember { mutableStateOf(false) }
        // Keyed on action, so the wrapper lambda survives recomposition while the caller passes
        // the same callback, and is rebuilt when the caller passes a new one.
        val valueChange = remember(action) { { data : String -> action(data) } }
        // The error flag is remembered state that starts as false.
        Input(
            text = "",
            label = nameHint,
            colorValue = color_black_140,
            error = booleanState,
            stateInput = InputState.SingleLabel,
            stateKeyboard = InputKeyboardState.Empty,
            stateLength = InputLengthState.Unspecified,
            onValueChange = valueChange
        )

        // Description
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = value32
                ),
            state = TextState.SiriusTextFieldsXSmall,
            text = text,
            color = color_black_120
        )
    }
}
