/*
 * Shows a notice for the invited state: an attention icon next to a message from the caller, with
 * a full-width button below it that runs the caller's action when tapped. The composable keeps no
 * state of its own. The column stacks the icon row above the button.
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
fun StateExecutorInvited(text: String, button: String, action: () -> Unit) {

    // Both spacings come from ComposeConstants and are converted to dp on each recomposition.
    val padding8 = ComposeConstants.Value8.value.dp
    val padding24 = ComposeConstants.Value24.value.dp
    // The color is resolved through the current Android Context into a color int, which
    // TextContent takes as contentColor.
    val mContext = LocalContext.current
    val textColor = ContextCompat.getColor(mContext, R.color.color_black_120)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row's bottom padding keeps the message away from the button.
        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = padding8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.bxs_icon_attention),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 0.dp, top = 0.dp, end = padding8, bottom = 0.dp),
            )

            // weight(1f) gives the text all the width left after the icon, so a long message wraps
            // instead of pushing the icon aside.
            TextContent(
                state = TextState.SiriusTextFieldsSmall,
                text = text,
                contentColor = textColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }
        // padding(0.dp, padding24) means no horizontal padding and padding24 above and below the
        // button. The gray style is the only visual difference from StateExecutorNotExist.
        ActiveButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, padding24),
            text = button,
            state = ButtonState.LargeGray,
            action = action
        )
    }
}
