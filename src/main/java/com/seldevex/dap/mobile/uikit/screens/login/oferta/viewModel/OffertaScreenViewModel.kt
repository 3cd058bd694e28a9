/*
 * Keeps the offer screen's state in three flows: the shown item, whether the offer is selected,
 * and a nullable server error message. Each private MutableStateFlow is exposed read-only, so only
 * the setters change it, each writing its value from a coroutine in viewModelScope. Every flow
 * starts with a default, so no call order is required.
 */
package com.seldevex.dap.mobile.uikit.screens.login.oferta.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.login.oferta.data.OffertaItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OffertaScreenViewModel : ViewModel() {
    private val item = MutableStateFlow(OffertaItem())
    val itemState: StateFlow<OffertaItem> = item.asStateFlow()
    fun setItem(item: OffertaItem) {
        viewModelScope.launch {
            // The qualifier is needed because the parameter named item hides this field.
            this@OffertaScreenViewModel.item.value = item
        }
    }

    private val offertaSelected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val offertaSelectedState: StateFlow<Boolean> = offertaSelected.asStateFlow()
    fun setOffertaSelected(selected: Boolean) {
        viewModelScope.launch {
            offertaSelected.value = selected
        }
    }

    private val errorServer = MutableStateFlow<String?>(null)
    val errorServerState: StateFlow<String?> = errorServer.asStateFlow()
    fun setErrorServer(errorServer: String?) {
        viewModelScope.launch {
            this@OffertaScreenViewModel.errorServer.value = errorServer
        }
    }
}
