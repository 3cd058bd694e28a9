/*
 * Decides, for the adapter's list updates, whether an old item and a new item match.
 */
package com.seldevex.dap.mobile.uikit.dialogs.distance.adapter

import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.AddressDistanceViewItem
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.CurrentLocationDistanceViewItem
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.DistanceViewItem
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.SelectAddressDistanceViewItem

/** Tells whether two list items are of the same kind and equal. */
internal object SameItemCheck : (DistanceViewItem, DistanceViewItem) -> Boolean {

    /**
     * Each flag can be true only for its own subtype, so items of different kinds never match. For
     * example, two AddressDistanceViewItems match only when their class's equals says so, and an
     * address item never matches a current location item.
     */
    override fun invoke(old: DistanceViewItem, new: DistanceViewItem): Boolean {
        val selectAddress =
            old is SelectAddressDistanceViewItem && new is SelectAddressDistanceViewItem && old == new
        val address =
            old is AddressDistanceViewItem && new is AddressDistanceViewItem && old == new
        val currentLocation =
            old is CurrentLocationDistanceViewItem && new is CurrentLocationDistanceViewItem && old == new
        return selectAddress || address || currentLocation
    }
}
