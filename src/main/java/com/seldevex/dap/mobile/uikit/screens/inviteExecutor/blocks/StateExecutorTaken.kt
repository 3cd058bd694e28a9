/*
 * Shows a confirmation block with a success icon beside a message, then a full-width gray button
 * below them. The column aligns both to the top start, and the button's onClick is the caller's
 * action unchanged.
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
fun StateExecutorTaken(text: String,
                       button: String,
                       action: () -> Unit){

    // The context is needed because the text color is resolved from a color resource with
    // ContextCompat rather than passed as a Compose Color.
    val context = LocalContext.current

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){

        Row(modifier = Modifier.padding(bottom = ComposeConstants.Value8.value.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

            // An empty contentDescription gives the icon no spoken label, leaving the message text
            // to carry the meaning.
            Image(imageVector = ImageVector.vectorResource(id = R.drawable.bxs_icon_success),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = ComposeConstants.Value8.value.dp),
                contentDescription = "")

            // weight(1F) gives the text all the row width left after the icon and its 8 dp end
            // padding, so long messages wrap instead of pushing the icon.
            TextContent(modifier = Modifier
                .fillMaxWidth()
                .weight(1F),
                state = TextState.SiriusTextFieldsSmall,
                contentString = text,
                textColor = ContextCompat.getColor(context, R.color.color_black_120))
        }

        // The 24 dp vertical padding spaces the button from the message row above and from
        // whatever follows the block.
        ActiveButton(modifier =  Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeConstants.Value24.value.dp),
            state = ButtonState.LargeGray,
            text = button,
            onClick = action)
    }
}
