/*
 * Holds the distance dialog's current-location entry with its description text.
 */
package com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem

data class CurrentLocationDistanceViewItem(
    val description: String,
) : DistanceViewItem()
