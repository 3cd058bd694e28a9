/*
 * Holds the distance dialog's select-address entry with its description text.
 */
package com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem

data class SelectAddressDistanceViewItem(
    val description: String,
) : DistanceViewItem()
