/*
 * Shows a single-line, tappable address label with a down arrow on a white full-width row, or
 * nothing when the label is null or empty. A tap anywhere in the padded content calls
 * onAddressClick with no ripple shown.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.ImageContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MainAddressContent(label: String?, onAddressClick: () -> Unit) {
    val context = LocalContext.current

    val padding16 = ComposeConstants.Value16.value.dp
    val padding8 = ComposeConstants.Value8.value.dp
    val padding4 = ComposeConstants.Value4.value.dp

    val contentColor = ContextCompat.getColor(context, R.color.color_black_140)

    // isNullOrEmpty smart-casts label to a non-null String inside this block, which lets it be
    // passed as text below.
    if(!label.isNullOrEmpty()) {
        // Remembered only while the label is shown; the source is dropped and recreated when the
        // label empties and returns.
        val interactionSource = remember { MutableInteractionSource() }
        // clickable comes after both paddings, so taps on the outer padding do nothing; indication
        // = null turns off the visual press feedback.
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = padding16)
            .padding(top = padding4, bottom = padding8)
            .clickable (
                interactionSource = interactionSource,
                indication = null,
                onClick = { onAddressClick.invoke() } ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top)
        {
            // weight with fill = false lets the text shrink for long labels but not grow, so the
            // arrow sits right after short text instead of at the row's end.
            TextContent(modifier = Modifier
                .weight(1f, false),
                textState = TextState.SiriusTextFieldsMedium, maxLines = 1, text = label, color = contentColor
            )
            ImageContent(
                R.drawable.bxs_arrow_down,
                modifier = Modifier
                    .padding(start = padding8)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}
