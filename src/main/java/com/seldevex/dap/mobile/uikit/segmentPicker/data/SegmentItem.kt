/*
 * Holds one segment's label and whether it is selected, unselected by default.
 */
package com.seldevex.dap.mobile.uikit.segmentPicker.data

data class SegmentItem(
    val name: String,
    val selected: Boolean = false
)
