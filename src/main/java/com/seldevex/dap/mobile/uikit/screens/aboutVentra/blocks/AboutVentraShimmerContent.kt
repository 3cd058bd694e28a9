/*
 * Builds a loading placeholder out of seven shimmer rows, grouped into three white rounded cards
 * holding one, four and two rows. The public composable pads the area, wraps the whole column in
 * one ShimmerView, and repeats the private row composable inside it. Each row draws two white
 * ShimmerItemView blocks. All sizes come from ComposeConstants values converted to dp.
 */
package com.seldevex.dap.mobile.uikit.screens.aboutVentra.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

// Placeholder row: a square icon shimmer followed by a stretched text shimmer.
@Composable
private fun AboutVentraItemShimmerContent() {
    val context = LocalContext.current
    val dp4 = ComposeConstants.Value4.value.dp
    val dp24 = ComposeConstants.Value24.value.dp
    val dp16 = ComposeConstants.Value16.value.dp
    val dp56 = ComposeConstants.Value56.value.dp
    // The Row has a fixed 56dp height. Its third argument sets Top as the vertical alignment, but
    // both children override it with CenterVertically, so the 24dp blocks sit 16dp from the top
    // and bottom.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(dp56)
        .background(Color.White, shape = RoundedCornerShape(dp4))
        , horizontalArrangement = Arrangement.Start, Alignment.Top
    ) {
        // Padding comes before the size modifiers, so this slot takes 16 + 24 + 16 = 56dp of the
        // row width, with the 24dp square in the middle.
        ShimmerItemView(modifier = Modifier
            .padding(horizontal = dp16)
            .width(dp24)
            .height(dp24)
            .align(Alignment.CenterVertically),
            color = Color(ContextCompat.getColor(context, R.color.color_white))
        )
        // weight(1f) gives this block all the width left after the 56dp icon slot. The end padding
        // is applied after sizing, so it trims 16dp from the right edge inside that weighted slot.
        ShimmerItemView(modifier = Modifier
            .weight(1f)
            .height(dp24)
            .fillMaxWidth()
            .padding(end = dp16)
            .align(Alignment.CenterVertically),
            color = Color(ContextCompat.getColor(context, R.color.color_white))
        )
    }
}

/**
 * The caller's modifier is applied first, then 16dp padding on the top and both sides.
 */
@Composable
fun AboutVentraShimmerContent(modifier: Modifier) {
    val dp4 = ComposeConstants.Value4.value.dp
    val dp16 = ComposeConstants.Value16.value.dp
    Box(
        modifier = modifier
            .padding(top = dp16)
            .padding(horizontal = dp16),
        contentAlignment = Alignment.TopStart
    ) {
        ShimmerView(modifier = Modifier, color = R.color.color_white) {
            Column(
                modifier = Modifier, Arrangement.Top, Alignment.Start) {
                AboutVentraItemShimmerContent()
                // Padding comes before the background, so the 16dp gap above each card stays
                // unpainted. Only the card area gets the white rounded fill.
                Column(
                    modifier = Modifier
                        .padding(top = dp16)
                        .background(Color.White, shape = RoundedCornerShape(dp4)),
                    Arrangement.Top,
                    Alignment.Start
                ) {
                    AboutVentraItemShimmerContent()
                    AboutVentraItemShimmerContent()
                    AboutVentraItemShimmerContent()
                    AboutVentraItemShimmerContent()
                }
                // This last card holds two rows, bringing the total to 1 + 4 + 2 = 7 rows.
                Column(
                    modifier = Modifier
                        .padding(top = dp16)
                        .background(Color.White, shape = RoundedCornerShape(dp4)),
                    Arrangement.Top,
                    Alignment.Start
                ) {
                    AboutVentraItemShimmerContent()
                    AboutVentraItemShimmerContent()
                }
            }
        }
    }
}
