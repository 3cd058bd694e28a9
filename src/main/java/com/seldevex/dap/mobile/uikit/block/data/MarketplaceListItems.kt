/*
 * Groups one MarketplaceDateItem with the MarketplaceItem rows under it, compared by value. Two
 * groups are equal only when their dates match and their row lists hold equal items in the same
 * order.
 */
package com.seldevex.dap.mobile.uikit.block.data

class MarketplaceListItems(
    val dateItem: MarketplaceDateItem,
    val items: List<MarketplaceItem>
) {
    override fun hashCode(): Int {
        var result = dateItem.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketplaceListItems) return false
        if (dateItem != other.dateItem) return false
        if (items != other.items) return false
        return true
    }

    override fun toString(): String {
        return "MarketplaceListItems(" +
                "dateItem=$dateItem, " +
                "items=$items" +
                ")"
    }

}
