/*
 * Carries one loaded batch of offers and its display flags to the screen, compared by value the
 * way a data class would be.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems

/**
 * Only offers is public, so observers can read just the list; offset and the location flags serve
 * equality and logging only.
 */
class SetupOffers(
    private val offset: Int,
    val offers: List<MarketplaceListItems>,
    private val useCurrentLocation: Boolean,
    private val showLocation: Boolean
) : MarketplaceListFilteredViewModelState() {
    override fun toString(): String {
        return "SetupOffers(offset=$offset, offers=$offers, useCurrentLocation=$useCurrentLocation, showLocation=$showLocation)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupOffers) return false

        if (offset != other.offset) return false
        if (offers != other.offers) return false
        if (useCurrentLocation != other.useCurrentLocation) return false
        if (showLocation != other.showLocation) return false

        return true
    }

    /**
     * Combines the same four fields as equals with multiplier 31, so equal states hash equally.
     * For example, offset 20 starts the result at 20 before offers is folded in.
     */
    override fun hashCode(): Int {
        var result = offset
        result = 31 * result + offers.hashCode()
        result = 31 * result + useCurrentLocation.hashCode()
        result = 31 * result + showLocation.hashCode()
        return result
    }
}
