/*
 * Fills a full-width block of the requested height with one colour clipped to a shape. With no
 * colour given, it reads the kit's white from resources through the current context.
 */
package com.seldevex.dap.mobile.uikit.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R

/**
 * A full-width placeholder block of the given height and shape, drawn inside a ShimmerView.
 */
@Composable
fun ShimmerItem(
    modifier: Modifier = Modifier,
    height: Dp = 48.dp,
    shape: Shape = RoundedCornerShape(4.dp),
    color: Color? = null,
) {
    // A Spacer has no content of its own, so the block is only its background. The caller's
    // modifier sits outermost in the chain, so a padding in it insets the filled block.
    Spacer(
        modifier
            .fillMaxWidth()
            .height(height)
            .background(
                color ?: Color(ContextCompat.getColor(LocalContext.current, R.color.color_white)),
                shape
            )
    )
}
