/*
 * Renders the date and time pieces of an offer card as three independent composables: a
 * calendar-icon row with a date and an optional day label, a plain time label, and a green rounded
 * badge with white time text. Each one reads its colors from Android color resources through the
 * current Context on every composition and appends its own padding or background after the
 * caller's modifier.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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

@Composable
fun OfferDateSheet(
    date: String,
    day: String,
    modifier: Modifier
) {
    // The same spacing value serves as the row's top padding and as the gap after the date text.
    val horizontalSpacing = ComposeConstants.Value8.value.dp
    val iconSpacing = ComposeConstants.Value4.value.dp
    // ContextCompat.getColor returns a packed ARGB Int resolved against the current Context's
    // theme and configuration.
    val textColor = ContextCompat.getColor(LocalContext.current, com.seldevex.dap.mobile.uikit.R.color.color_black_120)
    val dayOfWeekColor = ContextCompat.getColor(LocalContext.current, com.seldevex.dap.mobile.uikit.R.color.color_black_100)

    Row(
        modifier = modifier.padding(
            top = horizontalSpacing
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val image: ImageVector = ImageVector.vectorResource(R.drawable.bxs_calendar_ltr)
        Image(
            imageVector = image,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = iconSpacing)
        )
        TextContent(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = horizontalSpacing),
            textState = TextState.SiriusH6,
            text = date,
            textColor = textColor
        )
        // An empty day string drops the day label entirely, so the row ends with the date and its
        // trailing padding.
        if(day.isNotEmpty()) {
            TextContent(
                modifier = Modifier.align(Alignment.CenterVertically),
                textState = TextState.SiriusTextFieldsMedium,
                text = day,
                textColor = dayOfWeekColor
            )
        }
    }
}

@Composable
fun OfferTimeSheet(
    time: String,
    modifier: Modifier
) {
    // The padding is chained after the caller's modifier, so this end gap sits inside any size or
    // padding the caller already set.
    val horizontalSpacing = ComposeConstants.Value16.value.dp
    val textColor = ContextCompat.getColor(LocalContext.current, com.seldevex.dap.mobile.uikit.R.color.color_black_120)

    TextContent(
        modifier = modifier.padding(
            end = horizontalSpacing,
        ),
        textState = TextState.SiriusTextFieldsMedium,
        text = time,
        textColor = textColor
    )
}

@Composable
fun OfferTimeToStartSheet(
    time: String,
    modifier: Modifier
) {
    // This value is the badge's corner radius, not a gap between elements.
    val horizontalSpacing = ComposeConstants.Value12.value.dp
    val horizontalPadding = ComposeConstants.Value8.value.dp
    val verticalPadding = ComposeConstants.Value4.value.dp
    val textColor = ContextCompat.getColor(LocalContext.current, com.seldevex.dap.mobile.uikit.R.color.color_white_100)

    // The background comes after the caller's modifier, so any padding the caller sets stays
    // outside the green fill.
    Box(
        modifier = modifier.background(
            color = Color(
                ContextCompat.getColor(
                    LocalContext.current,
                    com.seldevex.dap.mobile.uikit.R.color.color_green_100
                )
            ),
            shape = RoundedCornerShape(horizontalSpacing)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The vertical and horizontal insets keep the text off the badge edges. Center alignment
        // overrides the box's TopStart and only shows when the caller makes the box larger than
        // the text.
        TextContent(
            textState = TextState.SiriusButtonsXSmall,
            text = time,
            modifier = Modifier
                .padding(
                    vertical = verticalPadding,
                    horizontal = horizontalPadding
                )
                .align(Alignment.Center),
            textColor = textColor
        )
    }
}
