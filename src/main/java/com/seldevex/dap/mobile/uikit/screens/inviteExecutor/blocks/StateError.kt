/*
 * Shows an error block: an attention icon beside a message, with a full-width gray button below
 * that runs the given action when clicked. A top-aligned, start-aligned column stacks a row
 * holding the icon and the text above the button, and the caller supplies the message, the button
 * label and the click handler.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun StateError(
    text: String,
    button: String,
    action: () -> Unit,
) {

    val context = LocalContext.current
    // Looks up the colour resource as an Int through the current Context on each composition, then
    // hands it to TextContent.
    val textColor = ContextCompat.getColor(context, R.color.color_black_120)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A bottom padding of Value8 dp separates the icon and message from the button's own top
        // padding.
        Row(
            modifier = Modifier
                .padding(bottom = ComposeConstants.Value8.value.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // The icon keeps its intrinsic size, and its Value8 dp end padding spaces it from the
            // text. The empty contentDescription gives it no spoken label.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.bxs_icon_attention),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = ComposeConstants.Value8.value.dp),
            )

            // weight(1F) gives the text the row width left over after the icon, so a long message
            // wraps beside the icon instead of pushing it off the row.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F),
                textContent = text,
                textColor = textColor,
                textState = TextState.SiriusTextFieldsSmall,
            )
        }

        // Value24 dp of vertical padding adds space above and below the button.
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
