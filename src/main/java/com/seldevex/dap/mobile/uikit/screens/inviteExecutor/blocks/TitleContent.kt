/*
 * Renders a full-width heading through the shared TextContent overload, using the SiriusH3 style
 * and a fixed color resource.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState

@Composable
fun TitleContent(modifier: Modifier, text: String) {
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    // fillMaxWidth is chained after the caller's modifier, so anything the caller passes in is
    // kept rather than replaced.
    TextContent(
        modifier.fillMaxWidth(),
        textState = TextState.SiriusH3,
        text = text,
        textColor = color
    )
}
