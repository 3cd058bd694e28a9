/*
 * Draws the clock vector drawable at the size and position the caller's modifier gives it.
 */
package com.seldevex.dap.mobile.uikit.clocks

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.seldevex.dap.mobile.uikit.R

/**
 * The clock picture of the waiting screens.
 */
@Composable
fun ClockImage(modifier: Modifier = Modifier) {
    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_request_clock),
        contentDescription = null,
        modifier = modifier
    )
}
