/*
 * Holds two address lists, search results and history, in private mutable flows that observers see
 * only as read-only StateFlows. Each setter launches a coroutine in viewModelScope that replaces
 * the whole list. The update runs inside that coroutine, not directly in the call, and is dropped
 * once the scope is cancelled. StateFlow skips a new list that equals the current one.
 */
package com.seldevex.dap.mobile.uikit.screens.address.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.address.data.AddressInfoItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AddressScreenViewModel : ViewModel() {
  private val searchAddresses = MutableStateFlow(listOf<AddressInfoItem>())
  val searchAddressesStateData: StateFlow<List<AddressInfoItem>> = searchAddresses.asStateFlow()

  private val historyAddresses = MutableStateFlow(listOf<AddressInfoItem>())
  val historyAddressesStateData: StateFlow<List<AddressInfoItem>> = historyAddresses.asStateFlow()

  fun setHistoryAddresses(historyAddresses: List<AddressInfoItem>) {
    viewModelScope.launch {
      // The this@ qualifier is required because the parameter shadows the property of the same
      // name.
      this@AddressScreenViewModel.historyAddresses.value = historyAddresses
    }
  }

  fun setSearchAddresses(searchAddresses: List<AddressInfoItem>) {
    viewModelScope.launch {
      this@AddressScreenViewModel.searchAddresses.value = searchAddresses
    }
  }

}
