/*
 * Shows a header and a horizontally scrolling row of seen-offer cards, or nothing at all when the
 * offers list is empty. The header holds the title and a rounded chip with the subtitle and an
 * arrow; tapping the chip calls onOffersClick. Each card is a SeenBlock whose click reports the
 * item and its index through onOfferClick. Card width comes from the screen width, so it changes
 * with the device rather than with the content.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.OfferSeenFilterItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MainSeenContent(
    title: String,
    subtitle: String,
    offers: State<List<OfferSeenFilterItem>>,
    onOfferClick: (item: OfferSeenFilterItem, pos: Int) -> Unit,
    onOffersClick: () -> Unit
) {
    val dp16 = ComposeConstants.Value16.value.dp
    val dp12 = ComposeConstants.Value12.value.dp
    val dp8 = ComposeConstants.Value8.value.dp
    val dp4 = ComposeConstants.Value4.value.dp
    val dp0 = ComposeConstants.Value0.value.dp

    // Colours are resolved as ARGB Ints from resources and are wrapped in Color only where a
    // Compose colour is needed.
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val buttonColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // This value multiplies both the edge inset and the gap in the card-width formula below.
    val number = ComposeConstants.Value2.value.toInt()
    // Reading offers.value here subscribes this composable to the State, so the block appears once
    // the list fills. An empty list also hides the header.
    if (offers.value.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dp4, bottom = dp8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = dp16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all leftover width, which pushes the chip to the end of
            // the row.
            TextContent(
                modifier = Modifier.fillMaxWidth().weight(1f),
                textState = TextState.SiriusH3,
                text = title,
                color = textColor
            )

            // Modifier order matters here. The background comes before padding, so the rounded
            // fill covers the padding. The clickable comes after padding, so only the inner area
            // responds to taps.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .background(
                        shape = RoundedCornerShape(dp12),
                        color = Color(buttonColor)
                    )
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = dp8, vertical = dp4)
                    .clickable(
                        onClick = {
                            onOffersClick()
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                TextContent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically),
                    textState = TextState.SiriusButtonsXSmall,
                    text = subtitle,
                    color = textColor
                )
                Icon(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    imageVector = ImageVector.vectorResource(id = R.drawable.bxs_arrow_right),
                    contentDescription = "",
                    tint = Color(textColor)
                )
            }
        }
        // The vertical padding sits after horizontalScroll, so it pads the scrolled content;
        // spacedBy puts dp8 only between cards.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(vertical = dp8),
            horizontalArrangement = Arrangement.spacedBy(dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Only the first card gets a start inset and only the last gets an end inset, so the
            // dp16 margins scroll with the content. A single card gets both.
            offers.value.forEachIndexed { pos, item ->
                val modifier = Modifier
                    .padding(
                        start = if (pos == 0) dp16 else dp0,
                        end = if (pos == offers.value.size - 1) dp16 else dp0
                    )
                // With number at 2 on a 360dp screen: (360 - 32 - 16) / 1.2 = 260dp per card.
                val cardWidth =
                    (screenWidth - dp16 * number - dp8 * number) / 1.2f
                // The lambda captures this card's pos and pairs it with the item that SeenBlock
                // passes back.
                SeenBlock(
                    modifier = modifier,
                    item = item,
                    width = cardWidth,
                    onClick = { onOfferClick(it, pos) }
                )
            }
        }
    }
}
