/*
 * Draws a fixed column of white rounded boxes, with no data or state, inside a 16dp horizontal
 * inset.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Placeholder shapes of the payments list (a month title, then rows) that ShimmerView draws over
 * while the first page loads.
 */
@Composable
fun ListScreenShimmerContent() {
    // Converted once and reused below for the insets, gaps and row corners.
    val padding16 = ComposeConstants.Value16.value.dp
    // Used only for the title box's corner radius.
    val padding8 = ComposeConstants.Value8.value.dp
    // Fills the width, so the 40% title and full-width rows are measured from the space left after
    // the 16dp side insets.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = padding16)) {
        // Title box covering 40% of that width, 24dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .height(ComposeConstants.Value24.value.dp)
                .background(Color.White, RoundedCornerShape(padding8))
        )
        // Five fixed rows, each a 16dp gap plus a 64dp box: 5 × 80 = 400dp, or 424dp total with
        // the title.
        repeat(5) {
            // Top padding comes before fillMaxWidth and height, so the 64dp is the visible box and
            // the gap sits above it.
            Box(
                modifier = Modifier
                    .padding(top = padding16)
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(Color.White, RoundedCornerShape(padding16))
            )
        }
    }
}
