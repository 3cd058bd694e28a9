/*
 * Draws a loading placeholder for one wallet row. It is a full-width column inset 16 dp from the
 * start, holding a row with two 24 dp high shimmer bars and then a 1 dp divider line.
 */
package com.seldevex.dap.mobile.uikit.screens.wallet.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
fun WalletShimmerBlock() {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding24 = ComposeConstants.Value24.value.dp
    val padding98 = ComposeConstants.Value98.value.dp
    val dividerHeight = ComposeConstants.Value1.value.dp
    // The colour is read as an ARGB int through the current Context and wrapped in Color below, so
    // it follows the resource value for the active configuration.
    val shimmerColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier
            .fillMaxWidth().padding(start = padding16)) {
        Row(modifier = Modifier.padding(vertical = padding16).padding(end = padding16),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // weight(1f) gives this bar all the width left after the fixed 98 dp bar. Its end
            // padding keeps a 16 dp gap between the bars, and the row's own end padding adds
            // another 16 dp before the edge.
            ShimmerItemView(modifier = Modifier.height(padding24).fillMaxWidth().weight(1f).padding(end = padding16))
            ShimmerItemView(modifier = Modifier.height(padding24).width(padding98))
        }
        Spacer(Modifier
                .fillMaxWidth()
                .height(dividerHeight)
                .background(color = Color(shimmerColor)))
    }
}
