/*
 * Holds the outlet suggest screen's UI state in private MutableStateFlows, each exposed read-only
 * as a StateFlow. Callers push new values through setter methods, and each setter writes inside a
 * coroutine launched on viewModelScope, so no write runs once the ViewModel is cleared. Both
 * setOutlets overloads also reset loadingBottom to false, so delivering outlets ends any bottom
 * loading state set earlier through setLoadingBottom.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestState
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.data.OutletSuggestScreenItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestCreateItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OutletSuggestScreenViewModel : ViewModel() {

    private val itemScreen = MutableStateFlow(OutletSuggestScreenItem())
    val itemScreenData:StateFlow<OutletSuggestScreenItem> = itemScreen.asStateFlow()
    /**
     * Starts as null and is set only by the two-argument setOutlets; nothing here resets it to
     * null.
     */
    private val itemCreateScreen = MutableStateFlow<OutletSuggestCreateItem?>(null)
    val itemCreateScreenData: StateFlow<OutletSuggestCreateItem?> = itemCreateScreen.asStateFlow()
    private val stateScreen = MutableStateFlow(AddressSuggestState.Default)
    val stateScreenData:StateFlow<AddressSuggestState> = stateScreen.asStateFlow()
    private val error = MutableStateFlow("")
    val errorData:StateFlow<String> = error.asStateFlow()
    /**
     * Kept as a Set, so toSet in setOutlets drops duplicates by equals and keeps first-seen order,
     * e.g. [a, b, a] becomes {a, b}.
     */
    private val outlets = MutableStateFlow<Set<OutletSuggestItem>>(emptySet())
    val outletsData:StateFlow<Set<OutletSuggestItem>> = outlets.asStateFlow()
    /**
     * Becomes true only through setLoadingBottom; either setOutlets overload sets it back to
     * false.
     */
    private val loadingBottom = MutableStateFlow(false)
    val loadingBottomData:StateFlow<Boolean> = loadingBottom.asStateFlow()


    fun setItemScreen(itemScreen:OutletSuggestScreenItem){
        viewModelScope.launch {
            this@OutletSuggestScreenViewModel.itemScreen.value = itemScreen
        }
    }

    fun setStateScreen(stateScreen:AddressSuggestState){
        viewModelScope.launch {
            this@OutletSuggestScreenViewModel.stateScreen.value = stateScreen
        }
    }

    /**
     * Replaces the whole set rather than appending to it, and leaves itemCreateScreen unchanged.
     */
    fun setOutlets(outlets:List<OutletSuggestItem>){
        viewModelScope.launch {
            this@OutletSuggestScreenViewModel.outlets.value = outlets.toSet()
            loadingBottom.value = false
        }
    }
    /**
     * Does the same as the one-argument overload but also replaces itemCreateScreen.
     */
    fun setOutlets(outlets:List<OutletSuggestItem>,itemCreateScreen:OutletSuggestCreateItem){
        viewModelScope.launch {
            this@OutletSuggestScreenViewModel.outlets.value = outlets.toSet()
            this@OutletSuggestScreenViewModel.itemCreateScreen.value = itemCreateScreen
            loadingBottom.value = false
        }
    }
    fun setError(error:String){
        viewModelScope.launch {
            this@OutletSuggestScreenViewModel.error.value = error
        }
    }
    fun setLoadingBottom(loadingBottom:Boolean){
        viewModelScope.launch {

            this@OutletSuggestScreenViewModel.loadingBottom.value= loadingBottom
        }
    }

}
