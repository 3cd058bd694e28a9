/*
 * Draws a recommender card for a main screen: a rounded vertical-gradient panel with a header row
 * and a horizontally scrolling row of RecommenderBlock cards built from the current offers list.
 * The header has the title on the left and a clickable pill with the subtitle and an arrow icon
 * that calls onOffersClick. Each card's click goes to onOfferClick together with that card's
 * position in the list. All cards share one width, derived from the screen width. Nothing is drawn
 * while the list is empty.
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.OfferRecommenderFilterItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Reading offers.value during composition subscribes this composable to that State, so replacing
 * the list recomposes it and rebuilds the card row.
 */
@Composable
fun MainRecommenderContent(
    title: String,
    subtitle: String,
    offers: State<List<OfferRecommenderFilterItem>>,
    onOfferClick: (OfferRecommenderFilterItem, Int) -> Unit,
    onOffersClick: () -> Unit
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding12 = ComposeConstants.Value12.value.dp
    val padding8 = ComposeConstants.Value8.value.dp
    val padding4 = ComposeConstants.Value4.value.dp
    val padding0 = ComposeConstants.Value0.value.dp
    val padding20 = ComposeConstants.Value20.value.dp
    // ContextCompat.getColor returns a packed ARGB Int. It is wrapped in Color(...) wherever
    // Compose needs a Color and is passed unchanged to TextContent's colorRes.
    val whiteColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val black120Color = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)
    val black140Color = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val purpleColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    // Width of the current configuration in dp, so the card width follows rotation and window size
    // changes.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Converted to Int so it can scale the Dp paddings in the card width formula below.
    val offersTotalSizePercentage = ComposeConstants.Value2.value.toInt()

    // With an empty list nothing is emitted at all, not even the gradient background or the
    // header.
    if (offers.value.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = padding8)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(black140Color),
                            Color(purpleColor)
                        )
                    ),
                    shape = RoundedCornerShape(padding20)
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // weight(1f) on the title makes it take all width the pill leaves free, which pushes
            // the pill to the end of the row.
            Row(
                modifier = Modifier
                    .padding(horizontal = padding16)
                    .padding(top = padding16),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    textState = TextState.SiriusH3,
                    text = title,
                    colorRes = whiteColor
                )
                // Modifier order matters here. The background comes before the padding, so the
                // dark pill colour also fills the padding. The clickable comes after the padding,
                // so only the inner text-and-icon area responds to taps.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(shape = RoundedCornerShape(padding12), color = Color(black120Color))
                        .align(alignment = Alignment.CenterVertically)
                        .padding(horizontal = padding8, vertical = padding4)
                        .clickable {
                            onOffersClick.invoke()
                        },
                    verticalAlignment = Alignment.Top
                ) {
                    TextContent(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(alignment = Alignment.CenterVertically),
                        textState = TextState.SiriusButtonsXSmall,
                        text = subtitle,
                        colorRes = whiteColor
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.bxs_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        tint = Color(whiteColor)
                    )
                }
            }
            // The padding is applied after horizontalScroll, so it sits inside the scrolling
            // content rather than clipping it. spacedBy adds the gap between cards only.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(top = padding12, bottom = padding16),
                horizontalArrangement = Arrangement.spacedBy(padding8),
                verticalAlignment = Alignment.Top,
            ) {
                offers.value.forEachIndexed { index, item ->
                    // Only the first and last cards get an outer side padding
                    val startPadding = if (index == 0) padding16 else padding0
                    // The last index is size - 1. With a single offer, that card gets both the
                    // start and the end padding.
                    val endPadding = if (index == offers.value.size - 1) padding16 else padding0
                    // The result is the same for every card. For example, with a 360dp screen,
                    // paddings of 16dp and 8dp and a multiplier of 2, the width is (360 - 32 - 16)
                    // / 1.4 ≈ 222.9dp. Dividing by 1.4 rather than by a whole number leaves part
                    // of the next card visible.
                    val offersSize = (screenWidth - (padding16 * offersTotalSizePercentage) - (padding8 * offersTotalSizePercentage)) / 1.4f
                    // RecommenderBlock passes a value to onClick. It is forwarded with this card's
                    // list index, so callers get both the clicked item and its position.
                    RecommenderBlock(
                        modifier = Modifier.padding(start = startPadding, end = endPadding),
                        item = item,
                        width = offersSize,
                        onClick = {
                            onOfferClick.invoke(it, index)
                        }
                    )
                }
            }
        }
    }
}
