/*
 * Renders an offer's name as full-width text under a top padding, taking its colour from a colour
 * resource and passing it with a fixed text style to TextContent.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value8

/**
 * Internal, so only code in this module can place it; it keeps no state of its own.
 */
@Composable
internal fun OfferNameSheet(
    item: OfferCardItem
) {
    // getColor returns a packed ARGB Int resolved against the current context.
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    TextContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Value8.value.dp),
        state = TextState.SiriusH3,
        text = item.name,
        textColor = textColor,
    )
}
