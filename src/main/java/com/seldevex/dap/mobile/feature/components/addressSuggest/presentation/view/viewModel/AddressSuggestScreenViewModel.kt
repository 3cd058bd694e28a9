/*
 * Keeps the address suggestion screen's state in read-only StateFlows, each backed by a private
 * MutableStateFlow that only this class's methods write. Every setter assigns its value inside a
 * coroutine launched on viewModelScope, which ends when the ViewModel is cleared. setAddresses
 * feeds setSelectedAddresses, which derives the selected flag from the screen type stored by
 * setItemScreen, so the type should be set before addresses or a selection arrive.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestState
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.data.AddressSuggestScreenItem
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AddressSuggestScreenViewModel : ViewModel() {

    private val itemScreen = MutableStateFlow(AddressSuggestScreenItem())
    val itemScreenData: StateFlow<AddressSuggestScreenItem> = itemScreen.asStateFlow()

    private val stateScreen = MutableStateFlow(AddressSuggestState.Default)
    val stateScreenData: StateFlow<AddressSuggestState> = stateScreen.asStateFlow()

    /**
     * Until setItemScreen runs, the type stays Profile, so any non-null selected address sets
     * selected to true.
     */
    private val stateTypeScreen = MutableStateFlow(AddressSuggestType.Profile)
    val stateTypeScreenData: StateFlow<AddressSuggestType> = stateTypeScreen.asStateFlow()

    /**
     * Derived in setSelectedAddresses, but setSelected can also write it directly.
     */
    private val selected = MutableStateFlow(false)
    val selectedData: StateFlow<Boolean> = selected.asStateFlow()

    private val error = MutableStateFlow("")
    val errorData: StateFlow<String> = error.asStateFlow()

    private val query = MutableStateFlow("")
    val queryData: StateFlow<String> = query.asStateFlow()

    private val addresses = MutableStateFlow<List<AddressSuggestItem>>(emptyList())
    val addressesData: StateFlow<List<AddressSuggestItem>> = addresses.asStateFlow()

    private val selectedAddress = MutableStateFlow<AddressSuggestItem?>(null)
    val selectedAddressData: StateFlow<AddressSuggestItem?> = selectedAddress.asStateFlow()

    fun setItemScreen(itemScreen: AddressSuggestScreenItem, stateTypeScreen: AddressSuggestType) {
        viewModelScope.launch {
            this@AddressSuggestScreenViewModel.itemScreen.value = itemScreen
            this@AddressSuggestScreenViewModel.stateTypeScreen.value = stateTypeScreen
        }
    }

    fun setStateScreen(stateScreen: AddressSuggestState) {
        viewModelScope.launch {
            this@AddressSuggestScreenViewModel.stateScreen.value = stateScreen
        }
    }

    /**
     * A selection survives only if the new list has an item with the same id and the same trimmed
     * address text. For example, a selected item with id 5 and address "A " still matches a new
     * item with id 5 and address "A".
     */
    fun setAddresses(addresses: List<AddressSuggestItem>) {
        viewModelScope.launch {
            // Keep the current selection only if the same address is still in the new list
            val item = addresses.firstOrNull {
                it.id == selectedAddress.value?.id
                        && it.address.trim() == selectedAddress.value?.address?.trim()
            }
            // Every copy gets isSelected true only when it matches the kept item on id and trimmed
            // address.
            this@AddressSuggestScreenViewModel.addresses.value = addresses.map { address ->
                address.copy(
                    isSelected = item != null && item.id == address.id
                            && item.address.trim() == address.address.trim()
                )
            }
            // The stored selection is the item from the incoming list, not the copy with
            // isSelected set. Passing null clears the selection and makes selected false.
            if (item != null) {
                setSelectedAddresses(item)
            } else {
                setSelectedAddresses(null)
            }
        }
    }

    /**
     * For Outlet, an address counts as chosen only when its isComplete is true. For the other
     * types, any non-null address counts. So null always leaves selected false.
     */
    fun setSelectedAddresses(address: AddressSuggestItem?) {
        viewModelScope.launch {
            selectedAddress.value = address
            when (stateTypeScreen.value) {
                AddressSuggestType.Outlet -> setSelected(address?.isComplete == true)

                AddressSuggestType.Profile,
                AddressSuggestType.Marketplace,
                AddressSuggestType.Onboarding -> setSelected(address != null)
            }
        }
    }

    fun setSelected(selected: Boolean) {
        viewModelScope.launch {
            this@AddressSuggestScreenViewModel.selected.value = selected
        }
    }

    fun setError(error: String) {
        viewModelScope.launch {
            this@AddressSuggestScreenViewModel.error.value = error
        }
    }

    fun setQuery(query: String) {
        viewModelScope.launch {
            this@AddressSuggestScreenViewModel.query.value = query
        }
    }

    /**
     * This resets the texts, state, selection, error and query. It keeps the screen type and the
     * address list, so later selections still follow the previous type.
     */
    fun clearData() {
        viewModelScope.launch {
            itemScreen.value = AddressSuggestScreenItem()
            stateScreen.value = AddressSuggestState.Default
            selected.value = false
            selectedAddress.value = null
            error.value = ""
            query.value = ""
        }
    }

}
