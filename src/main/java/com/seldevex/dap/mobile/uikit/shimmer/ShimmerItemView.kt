/*
 * Draws an empty rounded block, filled with the given colour or, if none is passed, the
 * color_white resource read through the current context. The corner radius defaults to
 * ComposeConstants.Value4 taken as dp.
 */
package com.seldevex.dap.mobile.uikit.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ShimmerItemView(
    modifier: Modifier = Modifier,
    color: Color? = null,
    cornerRadius: Dp = Dp(ComposeConstants.Value4.value)
) {
    // A Spacer has no content, so its size comes only from the caller's modifier, and without one
    // it can measure to zero. The background is appended after that modifier, so padding there
    // shrinks the painted area.
    Spacer(
        modifier
            .background(
                color ?: Color(
                    ContextCompat.getColor(
                        LocalContext.current,
                        R.color.color_white
                    )
                ),
                RoundedCornerShape(cornerRadius)
            )
    )
}
