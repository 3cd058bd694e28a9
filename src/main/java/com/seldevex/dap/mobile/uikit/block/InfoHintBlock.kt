/*
 * Draws a full-width hint card: a rounded box in a light background color, with a status icon on
 * the left and wrapping text on the right in which one link string is highlighted. Sizes come from
 * ComposeConstants, and colors are resolved from resources through the current Context on each
 * composition.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Компонент Information
 * @param modifier - кастомный модифаер
 * @param text - текст подсказки
 */

@Composable
fun InfoHintBlock(
    modifier: Modifier = Modifier,
    text: String
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding8 = ComposeConstants.Value8.value.dp
    val padding2 = ComposeConstants.Value2.value.dp
    val roundedDp = ComposeConstants.Value12.value.dp
    val iconDp = ComposeConstants.Value20.value.dp
    // ContextCompat returns the colors as ARGB Ints. TextContent takes them in that form, while
    // the background wraps its Int in Color.
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val textLinkColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    val bgColor = ContextCompat.getColor(LocalContext.current, R.color.color_blue_10)
    // The first padding is an outer margin that stays unpainted, the background fills what is
    // inside it, and the second padding insets the content within the colored box. Reordering
    // these calls would change which area gets painted.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = padding16, vertical = padding8)
            .background(
                Color(bgColor),
                RoundedCornerShape(roundedDp)
            )
            .padding(horizontal = padding8, vertical = padding8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Tint Unspecified keeps the drawable's own colors instead of recoloring it with a single
        // content color.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.bxs_pending_status),
            contentDescription = "",
            modifier = Modifier
                .padding(top = padding2, end = padding8)
                .size(iconDp),
            tint = Color.Unspecified
        )
        // weight(1f) gives the text all the width left after the icon, so long hints wrap instead
        // of pushing the icon aside. The same top padding as the icon keeps the two aligned at the
        // top of the row. One link string is passed with textLinkColor as its highlight color.
        TextContent(
            text = text,
            state = TextState.SiriusTextFieldsSmall,
            modifier = Modifier
                .weight(1f)
                .padding(top = padding2),
            colorText = textColor,
            colorTextHighlight = textLinkColor,
            highlightLinks = listOf("exampleapp://supply/campaigns")
        )
    }
}
