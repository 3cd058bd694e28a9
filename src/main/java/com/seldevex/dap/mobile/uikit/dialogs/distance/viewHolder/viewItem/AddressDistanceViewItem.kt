/*
 * Holds one address entry for the distance dialog; its coordinates may be null.
 */
package com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem

data class AddressDistanceViewItem(
    val address: String,
    val latitude: Double?,
    val longitude: Double?,
) : DistanceViewItem()
