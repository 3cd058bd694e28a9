/*
 * Sorts a width and a height in Dp into WindowType buckets using separate threshold sets and
 * returns both in a WindowSizeInfo.
 */
package com.seldevex.dap.mobile.uikit.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun rememberWindowSize(
    heightDp: Dp,
    widthDp: Dp
) : WindowSizeInfo {

    // Upper bounds are exclusive, so 600.dp exactly is CompactMedium and 700.dp is CompactMedium.
    val widthWindowSizeClass = when {
        widthDp < 600.dp -> WindowType.Compact
        widthDp < 720.dp -> WindowType.CompactMedium
        widthDp < 840.dp -> WindowType.Medium
        else -> WindowType.Expanded
    }
    // Height uses lower breakpoints, so 500.dp falls in CompactMedium.
    val heightWindowSizeClass = when {
        heightDp < 480.dp -> WindowType.Compact
        heightDp < 720.dp -> WindowType.CompactMedium
        heightDp < 900.dp -> WindowType.Medium
        else -> WindowType.Expanded
    }
    return WindowSizeInfo(
        widthInfo = widthWindowSizeClass,
        heightInfo = heightWindowSizeClass
    )
}
