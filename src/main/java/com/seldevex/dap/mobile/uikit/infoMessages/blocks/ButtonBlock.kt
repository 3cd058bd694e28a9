/*
 * Draws the info message's call-to-action button with padding around it. It uses the item's own
 * text and background colours when they are set, and fallback colour resources otherwise. Nothing
 * is drawn when the button text is empty, and a click runs the given action.
 */
package com.seldevex.dap.mobile.uikit.infoMessages.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ButtonBlock(item: InfoMessageItem, action: () -> Unit) {
    val spacing24 = ComposeConstants.Value24.value.dp
    val spacing8 = ComposeConstants.Value8.value.dp
    // Both colours become colour ints before the empty-text check, so the context lookup runs even
    // when no button is shown; a null item colour picks the resource instead.
    val buttonTextColor = item.colorButtonText ?: ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val buttonBackgroundColor = item.colorButton ?: ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)

    if (item.buttonText.isNotEmpty()) {
        ActiveButton(
            modifier = Modifier
                .padding(
                    horizontal = spacing8,
                    vertical = spacing24
                ),
            buttonState = ButtonState.LargePurple,
            text = item.buttonText,
            textColor = buttonTextColor,
            backgroundColor = buttonBackgroundColor,
            onClick = { action() }
        )
    }
}
