/*
 * Shows a borderless button with the given label that calls navigationDelete on click, or composes
 * nothing when visible is false.
 */
package com.seldevex.dap.mobile.uikit.screens.questions.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun QuestionsDeleteButton(
    visible: Boolean,
    deleteButton: String,
    navigationDelete: () -> Unit
) {
    // When hidden, nothing is emitted, so no space is reserved for the button.
    if (visible) {
        // The button state is fixed to Normal; this composable offers no way to change it.
        BorderlessButton(
            Modifier
                .padding(vertical = ComposeConstants.Value8.value.dp),
            deleteButton,
            ButtonState.Normal,
            onButtonClicked = { navigationDelete() }
        )
    }
}
