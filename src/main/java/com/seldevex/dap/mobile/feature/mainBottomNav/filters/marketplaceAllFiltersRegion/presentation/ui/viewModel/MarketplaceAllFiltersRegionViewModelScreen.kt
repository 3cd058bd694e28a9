/*
 * Holds the state of a region address-suggestion screen as private mutable flows, each exposed
 * read-only to the UI. Every setter writes its flow inside a coroutine on viewModelScope, so
 * values change after the call returns. setAddresses replaces the suggestion list and carries over
 * the current selection by id and address. It then passes that match to setSelectedAddresses,
 * which derives the selected flag from the screen type set in setItemScreen. clearData resets the
 * screen back to defaults.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestState
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui.data.MarketplaceAllFiltersRegionViewItem
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MarketplaceAllFiltersRegionViewModelScreen() : ViewModel() {

    private val itemScreen =
        MutableStateFlow(MarketplaceAllFiltersRegionViewItem())
    val itemScreenData: StateFlow<MarketplaceAllFiltersRegionViewItem> = itemScreen.asStateFlow()

    private val stateScreen = MutableStateFlow(AddressSuggestState.Default)
    val stateScreenData: StateFlow<AddressSuggestState> = stateScreen.asStateFlow()

    /**
     * Screen type, defaulting to Profile; setSelectedAddresses reads it to decide when a chosen
     * address counts as selected.
     */
    private val stateTypeScreen = MutableStateFlow(AddressSuggestType.Profile)
    val stateTypeScreenData: StateFlow<AddressSuggestType> = stateTypeScreen.asStateFlow()

    /**
     * Derived flag, written by setSelectedAddresses from the chosen address and screen type, and
     * reset to false by clearData.
     */
    private val selected = MutableStateFlow(false)
    val selectedData: StateFlow<Boolean> = selected.asStateFlow()

    private val error = MutableStateFlow("")
    val errorData: StateFlow<String> = error.asStateFlow()

    private val query = MutableStateFlow("")
    val queryData: StateFlow<String> = query.asStateFlow()

    private val addresses = MutableStateFlow<List<AddressSuggestItem>>(listOf())
    val addressesData: StateFlow<List<AddressSuggestItem>> = addresses.asStateFlow()

    /**
     * The address the user picked; setAddresses uses it to find the same entry in a fresh list.
     */
    private val selectedAddress = MutableStateFlow<AddressSuggestItem?>(null)
    val selectedAddressData: StateFlow<AddressSuggestItem?> = selectedAddress.asStateFlow()

    /* Functions */

    fun setItemScreen(
        itemScreen: MarketplaceAllFiltersRegionViewItem,
        stateTypeScreen: AddressSuggestType
    ) {
        // Item and type are written in one coroutine, so they change together.
        viewModelScope.launch {
            this@MarketplaceAllFiltersRegionViewModelScreen.itemScreen.value = itemScreen
            this@MarketplaceAllFiltersRegionViewModelScreen.stateTypeScreen.value = stateTypeScreen
        }
    }

    fun setStateScreen(stateScreen: AddressSuggestState) {
        viewModelScope.launch {
            this@MarketplaceAllFiltersRegionViewModelScreen.stateScreen.value = stateScreen
        }
    }

    fun setAddresses(addresses: List<AddressSuggestItem>) {
        viewModelScope.launch {
            // find existing selected item
            val prevSelected = addresses.firstOrNull {
                // A match needs both id and address to equal the current selection, so an entry
                // with the same id but a changed address is treated as new and the selection is
                // cleared.
                it.id == selectedAddress.value?.id && it.address == selectedAddress.value?.address
            }

            // replace all items but preserve selection
            this@MarketplaceAllFiltersRegionViewModelScreen.addresses.value = addresses.map { item ->
                item.copy(
                    isSelected = prevSelected != null &&
                        prevSelected.id == item.id &&
                        prevSelected.address == item.address
                )
            }

            // keep the same selected reference
            if (prevSelected != null) {
                // Storing the item found in the new list keeps selectedAddress pointing at an
                // element of the list now held in addresses.
                setSelectedAddresses(prevSelected)
            } else {
                setSelectedAddresses(null)
            }
        }
    }

    fun setSelectedAddresses(address: AddressSuggestItem?) {
        viewModelScope.launch {
            selectedAddress.value = address
            // The flag depends on the type: under Profile, Marketplace or Onboarding any non-null
            // address makes it true. Under Outlet, an address whose isComplete is false gives
            // false, and so does null.
            when (stateTypeScreen.value) {
                AddressSuggestType.Profile,
                AddressSuggestType.Marketplace,
                AddressSuggestType.Onboarding -> {
                    // setSelected starts yet another coroutine, so the flag updates after
                    // selectedAddress.
                    setSelected(address != null)
                }
                AddressSuggestType.Outlet -> {
                    setSelected(address?.isComplete == true)
                }
            }
        }
    }

    fun setSelected(selected: Boolean) {
        viewModelScope.launch {
            this@MarketplaceAllFiltersRegionViewModelScreen.selected.value = selected
        }
    }

    fun setError(error: String) {
        viewModelScope.launch {
            this@MarketplaceAllFiltersRegionViewModelScreen.error.value = error
        }
    }

    fun setQuery(query: String) {
        viewModelScope.launch {
            this@MarketplaceAllFiltersRegionViewModelScreen.query.value = query
        }
    }

    fun clearData() {
        viewModelScope.launch {
            // The address list and screen type are left unchanged here.
            itemScreen.value = MarketplaceAllFiltersRegionViewItem()
            stateScreen.value = AddressSuggestState.Default
            selected.value = false
            selectedAddress.value = null
            error.value = ""
            query.value = ""
        }
    }

}
