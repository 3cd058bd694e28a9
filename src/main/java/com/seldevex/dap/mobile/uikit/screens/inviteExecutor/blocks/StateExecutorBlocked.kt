/*
 * Shows a blocked-state notice: an attention icon beside the given text, with a full-width gray
 * button below it that calls action when clicked. The column stacks the icon-and-text row above
 * the button. All spacing comes from ComposeConstants values converted to dp.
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
fun StateExecutorBlocked(
    text: String,
    button: String,
    action: () -> Unit
) {
    val padding8 = ComposeConstants.Value8.value.dp
    val padding24 = ComposeConstants.Value24.value.dp
    val context = LocalContext.current
    // The color is read from resources through the current Context on each composition. It is
    // passed to the text, not to the icon, whatever the variable name suggests.
    val iconAttentionColor = ContextCompat.getColor(context, R.color.color_black_120)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The bottom padding separates the row from the button, and the button's own vertical
        // padding adds to that gap.
        Row(
            modifier = Modifier.padding(bottom = padding8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.bxs_icon_attention),
                contentDescription = "",
                modifier = Modifier.wrapContentSize().padding(end = padding8)
            )
            // weight(1f) gives the text whatever row width the icon leaves, so long text wraps
            // beside the icon instead of pushing it aside.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                textState = TextState.SiriusTextFieldsSmall,
                text = text,
                textColor = iconAttentionColor
            )
        }
        // The vertical padding puts space above and below the button, and clicks go straight to
        // action.
        ActiveButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = padding24
                ),
            text = button,
            buttonState = ButtonState.LargeGray,
            onClickListener = action,
        )
    }
}
