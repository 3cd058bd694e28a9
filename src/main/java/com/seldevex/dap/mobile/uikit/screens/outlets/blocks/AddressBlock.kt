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
    val addressColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val addressValue = ContextCompat.getColor(LocalContext.current, R.color.color_black)

    // Branching on emptiness gives each Input its own remembered error flag, so setting or
    // clearing the address drops the old flag and creates a fresh false one.
    if (address.value.isEmpty()) {
        // With no address yet, the hint itself is shown as the value in a muted color
        Input(
            value = addressHint,
            label = "",
            enabledEnd = true,
            endIcon = R.drawable.ic_input_arrow_next,
            colorText = addressColor,
            isError = remember { mutableStateOf(false) },
            state = InputState.Single,
            keyboardState = InputKeyboardState.Empty,
            lengthState = InputLengthState.Unspecified,
            clickIconEnd = {
                navigationAddress.invoke()
            },
            clickIconStart = {},
            pressNext = {}
        )
    } else {
        // With an address present, it becomes the value, the hint moves to the label, and the text
        // is drawn in black instead of the gray placeholder color.
        Input(
            value = address.value,
            label = addressHint,
            enabledEnd = true,
            endIcon = R.drawable.ic_input_arrow_next,
            colorText = addressValue,
            isError = remember { mutableStateOf(false) },
            state = InputState.SingleLabel,
            keyboardState = InputKeyboardState.Empty,
            lengthState = InputLengthState.Unspecified,
            clickIconEnd = {
                navigationAddress.invoke()
            },
            clickIconStart = {},
            pressNext = {}
        )
    }
}
