/*
 * Declares the contract for a region filter screen. Address lookups, by text query or by current
 * location, are suspend calls that return state objects. Building the screen item and reading the
 * address history are plain synchronous calls. The navigation methods take a NavHostController and
 * a fromMain flag, and each implementation decides how the flag changes the route.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.AddressSearchState
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui.data.MarketplaceAllFiltersRegionViewItem
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectState
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem

interface IMarketplaceAllFiltersRegionInteractor {
    fun goBack(hostController: NavHostController, fromMain: Boolean)
    suspend fun findAddress(query: String, type: AddressSuggestType): AddressSearchState
    suspend fun findOutlets(hostController: NavHostController, address: AddressSuggestItem, brandId: Long, fromMain: Boolean)
    suspend fun getAddressByCurrentLocation(type: AddressSuggestType): AddressSelectState
    fun getScreenItem(query: String, type: AddressSuggestType): MarketplaceAllFiltersRegionViewItem
    fun getHistoryAddress():List<AddressSuggestItem>
}
