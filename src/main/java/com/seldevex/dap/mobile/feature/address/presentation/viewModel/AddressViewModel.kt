/*
 * Drives the address screen. For the Project address type it loads history addresses. It also runs
 * address searches and publishes both kinds of result through state as mapped display items. The
 * raw Address lists from the latest history load and the latest successful search are kept. The
 * selection calls receive only an item's id and name, so they must look up the full Address in
 * these lists before passing it to the interactor.
 */
package com.seldevex.dap.mobile.feature.address.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.address.IAddressInteractor
import com.seldevex.dap.mobile.feature.address.domain.entity.AddressHistory
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindSuccess
import javax.inject.Inject

class AddressViewModel @Inject constructor(
    private val interactor: IAddressInteractor
) : BaseViewModel() {

    /**
     * Raw history results, which selectHistoryAddress searches by id and name.
     */
    private var historyItems: List<Address> = listOf()

    private var searchItems: List<Address> = listOf()

    private val mutableState = MutableLiveData<AddressViewModelState>()
    val state: LiveData<AddressViewModelState>
        get() = mutableState

    /**
     * Only the Project type loads history; for any other type, no state is emitted until a search
     * runs.
     */
    fun init(type: AddressType) {
        if (type == AddressType.Project) {
            viewModelScope.launch {
                val result = interactor.getHistoryAddresses()
                // Any other result is dropped, leaving state unchanged.
                if (result is AddressHistory) {
                    historyItems = result.items
                    mutableState.value = SetupHistoryAddress(
                        historyItems = interactor.mapItems(items = historyItems)
                    )
                }
            }
        }
    }

    fun searchAddress(query: String) {
        viewModelScope.launch {
            val result = interactor.findAddress(query)
            when (result) {
                is AddressFindError -> {
                    // An error shows an empty list, while searchItems keeps the last successful
                    // results.
                    mutableState.value = SetupAddress()
                }
                is AddressFindSuccess -> {
                    searchItems = result.items
                    mutableState.value = SetupAddress(
                        searchItems = interactor.mapItems(items = searchItems)
                    )
                }
            }
        }
    }

    fun selectSearchAddress(itemId: String, itemName: String, type: AddressType) {
        viewModelScope.launch {
            // Both id and name must match; with no match, the selection is silently skipped.
            val item = searchItems.find { it.id == itemId && it.address == itemName }
            if (item != null) {
                interactor.selectAddress(item, type)
            }
        }
    }

    fun selectHistoryAddress(itemId: String, itemName: String) {
        viewModelScope.launch {
            val item = historyItems.find { it.id == itemId && it.address == itemName }
            if (item != null) {
                interactor.selectHistoryAddress(item)
            }
        }
    }

    fun navigateBack() {
        interactor.goBack()
    }

}
