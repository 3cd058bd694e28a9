/*
 * Pairs a width category with a height category, each a WindowType value.
 */
package com.seldevex.dap.mobile.uikit.utils.compose

data class WindowSizeInfo(
    val widthInfo: WindowType,
    val heightInfo: WindowType,
)
