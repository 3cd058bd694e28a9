/*
 * Renders a section that shows nothing while the offers list is empty and otherwise shows a header
 * and a horizontally scrolling strip of MallBlock cards. The header has the title on the left and
 * a rounded chip with the subtitle and an arrow icon on the right; tapping the chip calls
 * onOffersClick. Each card gets the same width, computed from the device screen width, and reports
 * its taps through onOfferClick with the card's position in the list. Reading offers.value during
 * composition makes the section recompose whenever that State changes.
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
import com.seldevex.dap.mobile.uikit.block.data.MallFilterItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MainMallsContent(
    title: String,
    subtitle: String,
    offers: State<List<MallFilterItem>>,
    onOfferClick: (MallFilterItem, Int) -> Unit,
    onOffersClick: () -> Unit,
) {
    val context = LocalContext.current

    val MARGIN_16 = ComposeConstants.Value16.value.dp
    val MARGIN_8 = ComposeConstants.Value8.value.dp
    val MARGIN_4 = ComposeConstants.Value4.value.dp
    val MARGIN_0 = ComposeConstants.Value0.value.dp
    val BORDER_12 = ComposeConstants.Value12.value.dp

    // Both colors are resolved from resources as ARGB ints on every composition, and they are
    // wrapped in Color(...) wherever a Compose color is required.
    val color_black_140 = ContextCompat.getColor(context, R.color.color_black_140)
    val color_black_10 = ContextCompat.getColor(context, R.color.color_black_10)

    // This is the whole screen's width in dp, not the width of the parent, so card width does not
    // shrink inside padded containers.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    val columnCount = ComposeConstants.Value2.value.toInt()

    // When the list is empty, the title and the chip are hidden too, so the section takes no
    // space.
    if (offers.value.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MARGIN_4, bottom = MARGIN_8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = MARGIN_16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight(1f) gives the title all width left over after the chip measures,
                // which pushes the chip to the row's end.
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    textState = TextState.SiriusH3,
                    textValue = title,
                    textColor = color_black_140
                )
                // The modifier order matters: the background is drawn before the inner padding is
                // applied, so the rounded fill surrounds both the text and the icon.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(Color(color_black_10), RoundedCornerShape(BORDER_12))
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = MARGIN_8, vertical = MARGIN_4)
                        .clickable {
                            onOffersClick()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    TextContent(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterVertically),
                        textState = TextState.SiriusButtonsXSmall,
                        textValue = subtitle,
                        textColor = color_black_140
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.bxs_arrow_right),
                        "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        tint = Color(color_black_140),
                    )
                }
            }

            // Spacing between cards comes from spacedBy, and the outer 16dp edges come from
            // per-item padding, so the first and last cards line up with the header's horizontal
            // padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(vertical = MARGIN_8),
                horizontalArrangement = Arrangement.spacedBy(MARGIN_8),
                verticalAlignment = Alignment.Top
            ) {
                offers.value.forEachIndexed { index, offer ->
                    val prefix = if (index == 0) {
                        MARGIN_16
                    } else {
                        MARGIN_0
                    }
                    val suffix = if (index == offers.value.size - 1) {
                        MARGIN_16
                    } else {
                        MARGIN_0
                    }

                    val item = Modifier.padding(start = prefix, end = suffix)

                    // Sized so that about 2.3 items are visible across the screen width
                    val contentWidth =
                        (screenWidth - MARGIN_16.times(columnCount) - MARGIN_8.times(
                            columnCount
                        )) / 2.3f

                    // The item MallBlock passes back is forwarded together with this card's index
                    // in offers.value at the time of composition.
                    MallBlock(item, offer, contentWidth) {
                        onOfferClick(it, index)
                    }
                }
            }
        }
    }
}
