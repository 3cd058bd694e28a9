package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestState
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem

/**
 * What the region filter screen shows while an address is searched or looked up.
 */
sealed class MarketplaceAllFiltersRegionViewModelState {
    /**
     * Mode of the suggest list: default, loading, addresses, empty or error.
     */
    data class AddressState(val suggestState: AddressSuggestState) : MarketplaceAllFiltersRegionViewModelState()
    data class AddressList(val addressList: List<AddressSuggestItem>) : MarketplaceAllFiltersRegionViewModelState()
    data class AddressError(val addressError: String) : MarketplaceAllFiltersRegionViewModelState()
    /**
     * The address found for the current location.
     */
    data class AddressByCoordinate(val addressByCoordinate: String) : MarketplaceAllFiltersRegionViewModelState()
}
