/*
 * Shows a fixed empty gap followed by a full-width gray button that runs the given action, with no
 * icon or message. The button has the same state, width and padding as the one in StateError.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun StateErrorRepeat(
    button: String,
    action: () -> Unit,
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Takes the vertical place of a message row and pushes the button down by Value48 dp plus
        // the button's own top padding.
        Spacer(
            modifier = Modifier
                .height(ComposeConstants.Value48.value.dp)
                .fillMaxWidth(),
        )

        // Value24 dp of vertical padding wraps the button, and its label and click handler come
        // straight from the caller.
        ActiveButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = ComposeConstants.Value24.value.dp,
                ),
            text = button,
            state = ButtonState.LargeGray,
            clicked = action,
        )
    }
}
