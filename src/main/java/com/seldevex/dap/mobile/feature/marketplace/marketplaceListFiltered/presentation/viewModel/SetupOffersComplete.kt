/*
 * Immutable state of the filtered-list view model that carries a loaded page of marketplace items,
 * its offset and two location flags. Hand-written equals, hashCode and toString give it value
 * semantics over all four fields, and only offers can be read from outside.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems

class SetupOffersComplete(
    offset: Int,
    offers: List<MarketplaceListItems>,
    useCurrentLocation: Boolean,
    showLocation: Boolean
) : MarketplaceListFilteredViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupOffersComplete) return false
        if (offset != other.offset) return false
        if (offers != other.offers) return false
        if (useCurrentLocation != other.useCurrentLocation) return false
        if (showLocation != other.showLocation) return false
        return true
    }

    /**
     * This uses the usual 31-multiplier fold. For example, offset 2 with an offers hash of h gives
     * 62 + h before the two flag hashes are folded in, so equal states always hash alike.
     */
    override fun hashCode(): Int {
        var result = offset
        result = 31 * result + offers.hashCode()
        result = 31 * result + useCurrentLocation.hashCode()
        result = 31 * result + showLocation.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetupOffersComplete(offset=$offset, offers=$offers, useCurrentLocation=$useCurrentLocation, showLocation=$showLocation)"
    }
    private val offset = offset
    val offers = offers
    private val useCurrentLocation = useCurrentLocation
    private val showLocation = showLocation


}
