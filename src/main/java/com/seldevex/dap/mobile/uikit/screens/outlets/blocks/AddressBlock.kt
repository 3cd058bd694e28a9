/*
 * Shows the address as a read-only input whose tap calls navigationAddress, and picks one of two
 * layouts from whether address holds text. The block only reads address; because it reads
 * address.value during composition, any write to that state elsewhere recomposes it and switches
 * the layout. With an empty address the hint stands in as the value; otherwise the hint becomes
 * the label above the real address.
 */
package com.seldevex.dap.mobile.uikit.screens.outlets.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState

@Composable
fun AddressBlock(
    address: MutableState<String>,
    addressHint: String,
    navigationAddress: () -> Unit
) {
    // Muted color, used only when the hint is shown in place of a missing address.
    val addressColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val addressValue = ContextCompat.getColor(LocalContext.current, R.color.color_black)

    if (address.value.isEmpty()) {
        // With no address yet, the hint itself is shown as the value in a muted color
        Input(
            text = addressHint,
            label = "",
            isReadOnly = true,
            iconRes = R.drawable.ic_input_arrow_next,
            colorValue = addressColor,
            error = remember { mutableStateOf(false) },
            stateInput = InputState.Single,
            stateKeyboard = InputKeyboardState.Empty,
            stateLength = InputLengthState.Unspecified,
            onClick = { navigationAddress() },
        )
    } else {
        // With an address present, the hint moves into the label and the value is drawn in black.
        // Each branch remembers its own error flag, so switching branches starts that flag again
        // at false.
        Input(
            text = address.value,
            label = addressHint,
            isReadOnly = true,
            iconRes = R.drawable.ic_input_arrow_next,
            colorValue = addressValue,
            error = remember { mutableStateOf(false) },
            stateInput = InputState.SingleLabel,
            stateKeyboard = InputKeyboardState.Empty,
            stateLength = InputLengthState.Unspecified,
            onClick = { navigationAddress() },
        )
    }
}
