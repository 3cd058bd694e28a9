package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.seldevex.dap.mobile.uikit.R

/**
 * A row of [maxStars] rating stars: whole stars up to [filledStars], a half star for a remainder of
 * one half or more, empty stars after.
 */
@Composable
fun StarsBlock(
    modifier: Modifier = Modifier,
    filledStars: Float,
    starSize: Dp,
    maxStars: Int = 5,
) {
    Row(modifier = modifier) {
        for (index in 0 until maxStars) {
            val rest = filledStars - index
            val icon = when {
                rest >= 1f -> R.drawable.ic_starfull_purple
                rest >= 0.5f -> R.drawable.ic_half_star_purple
                else -> R.drawable.ic_star_purple
            }
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(starSize),
            )
        }
    }
}
