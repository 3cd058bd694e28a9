/*
 * Shows a loading placeholder for the offers screen: one shimmer container holding a short
 * title-sized bar above a list of five placeholder offer rows.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OffersShimmerContent(modifier: Modifier) {
    val bottomPadding = ComposeConstants.Value8.value.dp
    // contentIndent sets both the top padding of the whole shimmer and the start inset of the
    // title bar, so changing it shifts both.
    val contentIndent = ComposeConstants.Value16.value.dp
    ShimmerView(
        modifier = modifier.padding(top = contentIndent)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title-bar placeholder is sized by the Value12 height and Value164 width
            // constants, and bottomPadding separates it from the rows below.
            ShimmerItemView(
                Modifier.padding(
                    start = contentIndent,
                    bottom = bottomPadding
                )
                    .height(ComposeConstants.Value12.value.dp)
                    .width(ComposeConstants.Value164.value.dp),
                Color.White
            )
            LazyColumn {
                // The row count is a fixed 5, not taken from any data, and each row gets an empty
                // Modifier, so this call adds no padding or size to the rows.
                items(5) {
                    OffersShimmerItemView(
                        modifier = Modifier
                    )
                }
            }
        }
    }
}
