/*
 * Renders a brands section: a header row with a title and a clickable subtitle chip, and below it
 * a horizontally scrolling row of BrandBlock cards, one per item in brands. Reading brands.value
 * during composition means the section recomposes when that state changes, and an empty list
 * renders nothing at all. A tap on the chip calls onBrandsClick, and a tap on a card calls
 * onBrandClick with that card's item and its index in the list.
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
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.BrandFilterItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MainBrandsContent(
    title: String,
    subtitle: String,
    brands: State<List<BrandFilterItem>>,
    onBrandClick: (BrandFilterItem, position: Int) -> Unit,
    onBrandsClick: () -> Unit
) {
    // Spacing and corner sizes come from ComposeConstants values wrapped as Dp, so changing those
    // constants changes this layout.
    val padding16 = Dp(ComposeConstants.Value16.value)
    val padding8 = Dp(ComposeConstants.Value8.value)
    val padding4 = Dp(ComposeConstants.Value4.value)
    val padding0 = Dp(ComposeConstants.Value0.value)
    val radius12 = Dp(ComposeConstants.Value12.value)

    // Colors are resolved from resources as ARGB ints through the current Context. They are
    // wrapped with Color() where Compose needs a Color, while TextContent takes the int directly.
    val color140 = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val color10 = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)

    // The current screen width in dp drives the card width below, so cards resize when the
    // configuration reports a different width.
    val widthDp = Dp(LocalConfiguration.current.screenWidthDp.toFloat())
    // Used as the multiplier for both the outer padding and the spacing in the card width formula.
    val count = ComposeConstants.Value2.value.toInt()

    // With an empty list nothing is emitted, not even the header.
    if (brands.value.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = padding4, bottom = padding8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = padding16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left over by the chip, which pushes the
                // chip to the end of the row.
                TextContent(
                    modifierExternal = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f),
                    textState = TextState.SiriusH3,
                    text = title,
                    color = color140
                )

                // Modifier order matters here: the rounded background is applied before the inner
                // padding, so the fill covers it. clickable comes after the padding, so the tap
                // area is the content inside the padding.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(
                            color = Color(color10),
                            shape = RoundedCornerShape(radius12)
                        )
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = padding8, vertical = padding4)
                        .clickable {
                            onBrandsClick.invoke()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    TextContent(
                        modifierExternal = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterVertically),
                        textState = TextState.SiriusButtonsXSmall,
                        text = subtitle,
                        color = color140
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.bxs_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        tint = Color(color140)
                    )
                }
            }

            // spacedBy adds gaps only between cards, not before the first or after the last, which
            // is why edge padding is added per item below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(vertical = padding8),
                horizontalArrangement = Arrangement.spacedBy(padding8),
                verticalAlignment = Alignment.Top
            ) {
                // The first card gets start padding and the last gets end padding, so the scrolled
                // content lines up with the header's horizontal inset. A single brand is both
                // first and last, so it gets both.
                brands.value.forEachIndexed { index, item ->
                    val paddingStart =
                        if (index == 0) {
                            padding16
                        } else {
                            padding0
                        }

                    val paddingEnd =
                        if (index == brands.value.size - 1) {
                            padding16
                        } else {
                            padding0
                        }

                    // Card width derived from screen width minus paddings and spacing, shown ~1.8 cards per screen
                    val width = (widthDp - (padding16 * count) - (padding8 * count)) / 1.80f

                    // Worked case: if screenWidthDp were 360 and the constants were 16, 8 and 2,
                    // width = (360 - 32 - 16) / 1.8 ≈ 173.3dp.
                    BrandBlock(
                        modifier = Modifier.padding(
                            start = paddingStart,
                            end = paddingEnd
                        ),
                        item = item,
                        width = width
                    ) {
                        // The index passed on is the item's position in brands.value at the time
                        // this row was composed.
                        onBrandClick.invoke(it, index)
                    }
                }
            }
        }
    }
}
