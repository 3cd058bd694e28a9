/*
 * Shows an optional full-width info line: small, start-aligned text with an info icon, tinted with
 * the color_black_solid resource. When showSupportInfo is false, nothing is drawn and no space is
 * taken.
 */
package com.seldevex.dap.mobile.uikit.screens.questions.blocks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun QuestionsSupportText(
    showSupportInfo: Boolean,
    supportInfoText: String
) {
    // The same value pads the box above and below the text.
    val contentPadding: Dp = ComposeConstants.Value16.value.dp
    val context = LocalContext.current
    // The colour is read through ContextCompat as an ARGB Int, because TextContent takes
    // textTintColor as an Int. This runs on every recomposition, even when the text stays hidden.
    val infoTintColor: Int = ContextCompat.getColor(context, R.color.color_black_solid)
    // A false flag emits no layout, unlike a zero-size or transparent box.
    if (showSupportInfo) {
        Box(
            modifier = Modifier.padding(vertical = contentPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // supportInfoText is shown as given; an empty string still draws the icon row.
            TextContent(
                modifier = Modifier.fillMaxWidth(),
                textState = TextState.XSmall,
                alignState = AlignState.Start,
                iconState = IconState.Info,
                textContent = supportInfoText,
                textTintColor = infoTintColor
            )
        }
    }
}
