/*
 * Shows an editable name input with a helper text under it that disappears for good once the user
 * types or a name is present. The input displays name.value, and edits go only to action, so typed
 * text appears only if the caller writes it back into name. The error state is shared with the
 * caller, which decides when the field shows an error. Two paths hide the helper: the value-change
 * callback and an effect keyed on the name.
 */
package com.seldevex.dap.mobile.uikit.screens.outlets.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

@Composable
fun NameBlock(
    name: MutableState<String>,
    text: String,
    nameHint: String,
    error: MutableState<Boolean>,
    action: (String) -> Unit,
) {
    val colorStart = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    // One-way flag: it starts true and is only ever set to false, so clearing the name later does
    // not bring the helper back. It is held with remember, so it persists across recompositions
    // but not through a configuration change.
    val isVisibleHint = remember {
        mutableStateOf(true)
    }

    Column(
        modifier = Modifier.padding(top = ComposeConstants.Value8.value.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each edit hides the helper before forwarding the new text, even if the text is empty.
        Input(
            text = name.value,
            label = nameHint,
            colorValue = colorStart,
            error = error,
            stateInput = InputState.SingleLabel,
            stateKeyboard = InputKeyboardState.Empty,
            stateLength = InputLengthState.Unspecified,
            onValueChange = {
                isVisibleHint.value = false
                action(it)
            }
        )

        // Helper text is indented 32dp on both sides, narrower than the input above it.
        if (isVisibleHint.value) TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ComposeConstants.Value32.value.dp),
            text = text,
            textState = TextState.SiriusTextFieldsXSmall,
            textColor = colorText
        )
    }

    // Hide the hint once a name is present
    LaunchedEffect(name.value) {
        // The effect relaunches whenever name.value changes, which also covers a name set by the
        // caller, such as a prefilled value, with no typing. An empty name changes nothing here.
        if (name.value.isNotEmpty()) {
            isVisibleHint.value = false
        }
    }
}
