/*
 * Lays out one offer placeholder as a start-aligned column of three white shimmer bars that get
 * narrower from top to bottom. Its indent, heights and spacing come from ComposeConstants values
 * converted to dp rather than from literal sizes.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Placeholder for one offer row while the list loads: a title bar and two shorter text bars.
 */
@Composable
fun OffersShimmerItemView(modifier: Modifier = Modifier) {
    val contentIndent = ComposeConstants.Value16.value.dp
    val titleHeight = ComposeConstants.Value20.value.dp
    val textHeight = ComposeConstants.Value12.value.dp
    val spacing = ComposeConstants.Value8.value.dp
    // Padding is set on start, end and top only, so stacked placeholders are separated by the top
    // inset alone.
    Column(
        modifier = modifier.padding(start = contentIndent, end = contentIndent, top = contentIndent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The widths are fractions of the space left inside the side padding: 0.7 for the title,
        // then 0.5 and 0.4 for the two text bars.
        ShimmerItemView(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(titleHeight),
            color = Color.White
        )
        // Padding comes before fillMaxWidth, so the spacing adds height above the bar and does not
        // change its width fraction.
        ShimmerItemView(
            modifier = Modifier
                .padding(top = spacing)
                .fillMaxWidth(0.5f)
                .height(textHeight),
            color = Color.White
        )
        ShimmerItemView(
            modifier = Modifier
                .padding(top = spacing)
                .fillMaxWidth(0.4f)
                .height(textHeight),
            color = Color.White
        )
    }
}
