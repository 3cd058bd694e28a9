/*
 * Pairs a name with a color string; both default to empty.
 */
package com.seldevex.dap.mobile.uikit.block.data

data class StationItem(
    val name: String = "",
    val color: String = ""
)
