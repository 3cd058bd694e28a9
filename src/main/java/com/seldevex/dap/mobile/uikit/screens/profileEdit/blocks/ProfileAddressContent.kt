/*
 * Shows the profile address as a read-only field that the user taps to choose an address instead
 * of typing one. It has two layouts, picked by whether an address is set. With no address, the
 * hint is the field's gray value and there is no label. With an address, the address is shown in
 * black and the hint moves up to become the label. Both layouts share the same error state and tap
 * handler.
 */
package com.seldevex.dap.mobile.uikit.screens.profileEdit.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState

/**
 * Reading address.value during composition means any change to the state recomposes this field, so
 * setting it from "" to a chosen address switches it from the hint layout to the labelled layout.
 */
@Composable
fun ProfileAddressContent(
    address: State<String>,
    addressHint: String,
    error: MutableState<Boolean>,
    navigationAddress: () -> Unit
) {
    // Both colors are looked up from the context's resources on every recomposition; the gray one
    // is used only for the hint.
    val primaryColor = ContextCompat
        .getColor(LocalContext.current, R.color.color_gray_medium)

    val primaryColorText = ContextCompat
        .getColor(LocalContext.current, R.color.color_black)

    // Address ---------------------------------------------------------------------------------------------------------
    if (address.value.isEmpty()) {
        // No address yet: the hint is shown as the field text
        Input(
            text = addressHint,
            label = "",
            isReadOnly = true,
            colorValue = primaryColor,
            error = error,
            stateInput = InputState.Single,
            stateKeyboard = InputKeyboardState.Empty,
            stateLength = InputLengthState.Unspecified,
            onClick = { navigationAddress() },
        )

    } else {
        // SingleLabel is paired with a non-empty label here, while the empty-address branch uses
        // Single with label "".
        Input(
            text = address.value,
            label = addressHint,
            isReadOnly = true,
            colorValue = primaryColorText,
            error = error,
            stateInput = InputState.SingleLabel,
            stateKeyboard = InputKeyboardState.Empty,
            stateLength = InputLengthState.Unspecified,
            onClick = { navigationAddress() },
        )
    }
}
