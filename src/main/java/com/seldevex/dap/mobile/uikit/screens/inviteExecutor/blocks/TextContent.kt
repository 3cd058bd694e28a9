/*
 * Renders a full-width body text line for the invite-executor screen. It is offset from the block
 * above by top padding, and it delegates to the shared TextContent overload with a fixed text
 * style and color resource.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TextContent(text: String) {
    // The spacing comes from ComposeConstants.Value8 and is converted to dp, so it scales with
    // screen density.
    val padTop = ComposeConstants.Value8.value.dp
    // The color resource is resolved against the composition's current Context into a packed ARGB
    // Int.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    TextContent(
        Modifier
            .fillMaxWidth()
            .padding(top = padTop),
        textState = TextState.SiriusTextFieldsMedium,
        text = text,
        textColor = color
    )
}
