/*
 * Wraps one sheet item as a public view model state; equality, hashing and text form are built
 * only from that item.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

class OfferCardShowRegistration(
    val item: SheetItem
) : OfferCardViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferCardShowRegistration) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals, because equal items give equal hashes.
        return item.hashCode()
    }

    override fun toString(): String {
        return "OfferCardShowRegistration(item=$item)"
    }
}
