/*
 * Draws a loading placeholder for the messages list as a LazyColumn of three identical skeleton
 * entries built from ShimmerItemView bars. Each entry copies the spacing of MessageVacancyBlock:
 * the same horizontal and bottom padding, then a top row with a flexible bar beside a fixed-width
 * one, then two full-width bars. Because of this, the placeholders take positions similar to those
 * of loaded items. All sizes come from ComposeConstants, and every bar shares one color resolved
 * from resources.
 */
package com.seldevex.dap.mobile.uikit.screens.messages.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
internal fun MessageItemShimmerContent() {
    val shimmerWidth = ComposeConstants.Value80.value.dp
    val shimmerLineHeight = ComposeConstants.Value20.value.dp
    val contentPadding = ComposeConstants.Value16.value.dp
    val rowPadding = ComposeConstants.Value16.value.dp
    val rowHeight = ComposeConstants.Value4.value.dp
    val lineHeight = ComposeConstants.Value8.value.dp
    // The color int is read from resources through the composition's current Context and is
    // wrapped with Color(Int) at each bar, so all bars share one tint.
    val shimmerColor = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    LazyColumn {
        // A fixed count of three entries is shown, whatever number of messages later loads.
        items(3) {
            Column(
                modifier = Modifier
                    .padding(horizontal = contentPadding)
                    .padding(bottom = contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = contentPadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives this bar whatever row width is left after the fixed-width
                    // bar beside it is measured, and the end padding keeps a gap between the two
                    // bars.
                    ShimmerItemView(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(end = rowPadding)
                            .height(shimmerLineHeight),
                        color = Color(shimmerColor)
                    )
                    ShimmerItemView(
                        modifier = Modifier
                            .height(shimmerLineHeight)
                            .width(shimmerWidth),
                        color = Color(shimmerColor)
                    )
                }
                // Stands in for the text lines below the top row; its height reuses the content
                // padding constant, and the bar after it uses a smaller top gap.
                ShimmerItemView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = lineHeight)
                        .height(contentPadding),
                    color = Color(shimmerColor)
                )
                ShimmerItemView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = rowHeight)
                        .height(contentPadding),
                    color = Color(shimmerColor)
                )
            }
        }
    }
}
