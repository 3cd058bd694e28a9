/*
 * Builds the loading placeholder for the payments list as a lazy column of five identical rows,
 * each made of ShimmerItemView blocks laid out like a payment entry and closed by a thin divider.
 * PaymentsItemShimmerContent only repeats PaymentsItemContent, which holds the whole layout and
 * reads its colors from resources.
 */
package com.seldevex.dap.mobile.uikit.screens.payments.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun PaymentsItemShimmerContent() {
    // Each row is 65dp tall: 8dp top padding, a 48dp content row and a 9dp divider, so five rows
    // take 325dp.
    LazyColumn(modifier = Modifier) {
        // Fixed number of placeholder rows
        items(5) {
            PaymentsItemContent()
        }
    }
}

@Composable
fun PaymentsItemContent() {
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    val divColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two padding calls add up to 16dp on the left and right plus 8dp on top, with nothing
        // at the bottom, so the divider sits directly under the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ComposeConstants.Value16.value.dp,
                )
                .padding(
                    top = ComposeConstants.Value8.value.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ShimmerItemView(
                modifier = Modifier.size(ComposeConstants.Value16.value.dp),
                color = Color(color)
            )
            // weight(1f) gives this column all the width left after the 16dp square and the 80dp
            // trailing bar. Its padding sits inside that share, which leaves 16dp gaps on both
            // sides. Its height, 16 + (4 + 12) + (4 + 12) = 48dp, sets the row's height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = ComposeConstants.Value16.value.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ShimmerItemView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ComposeConstants.Value16.value.dp),
                    color = Color(color)
                )
                // padding comes before height, so the 4dp gap is added above a 12dp bar rather
                // than taken out of it.
                ShimmerItemView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = ComposeConstants.Value4.value.dp,
                        )
                        .height(ComposeConstants.Value12.value.dp),
                    color = Color(color)
                )
                ShimmerItemView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = ComposeConstants.Value4.value.dp,
                        )
                        .height(ComposeConstants.Value12.value.dp),
                    color = Color(color)
                )
            }
            // Trailing bar, 80dp wide and 16dp tall, aligned to the row's top.
            ShimmerItemView(
                modifier = Modifier
                    .height(ComposeConstants.Value16.value.dp)
                    .width(ComposeConstants.Value80.value.dp),
                color = Color(color)
            )
        }
        // height(1dp) comes after the 8dp top padding, so the spacer is 9dp tall in total.
        // background comes last, so only the 1dp line is filled with the divider color and the gap
        // above it stays uncolored.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = ComposeConstants.Value8.value.dp,
                )
                .height(ComposeConstants.Value1.value.dp)
                .background(Color(divColor))
        )
    }
}
