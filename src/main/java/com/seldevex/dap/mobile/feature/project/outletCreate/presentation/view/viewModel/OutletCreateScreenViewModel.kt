/*
 * Holds the state of the outlet-creation screen. Screen texts and the load state are exposed as
 * read-only StateFlows, while the address, name and error values are Compose MutableState objects.
 * Each setter assigns its value inside a coroutine launched in viewModelScope, so after the
 * ViewModel is cleared the assignment no longer runs. clearData puts every value back to its
 * starting default.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.presentation.view.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.OutletState
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.view.data.OutletCreateScreenItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OutletCreateScreenViewModel: ViewModel() {

    /**
     * Starts with the empty texts from the data class defaults until setItemScreen supplies real
     * ones.
     */
    private val itemScreen: MutableStateFlow<OutletCreateScreenItem> =
        MutableStateFlow(OutletCreateScreenItem())
    val itemScreenData: StateFlow<OutletCreateScreenItem> = itemScreen.asStateFlow()

    /**
     * Starts at Loading, and clearData sets it back to Loading.
     */
    private val stateScreen: MutableStateFlow<OutletState> =
        MutableStateFlow(OutletState.Loading)
    val stateScreenData: StateFlow<OutletState> = stateScreen.asStateFlow()


    private val address = mutableStateOf("")
    /**
     * This is the same object as address, so a write to addressState.value from the UI changes it
     * directly without going through setAddress.
     */
    val addressState: MutableState<String> = address

    private val name = mutableStateOf("")
    val nameState: MutableState<String> = name

    private val error = mutableStateOf("")
    val errorState: MutableState<String> = error

    private val errorName = mutableStateOf(false)
    val errorNameState: MutableState<Boolean> = errorName

    fun setItemScreen(itemScreen: OutletCreateScreenItem){
        // The assignment is skipped if viewModelScope is already cancelled.
        viewModelScope.launch {
            this@OutletCreateScreenViewModel.itemScreen.value = itemScreen
        }
    }

    fun setState(stateScreen: OutletState){
        viewModelScope.launch {
            this@OutletCreateScreenViewModel.stateScreen.value = stateScreen
        }
    }

    fun setAddress(address: String){
        viewModelScope.launch {
            this@OutletCreateScreenViewModel.address.value = address
        }
    }

    fun setName(name: String){
        viewModelScope.launch {
            this@OutletCreateScreenViewModel.name.value = name
        }
    }

    fun setError(error: String){
        viewModelScope.launch {
            this@OutletCreateScreenViewModel.error.value = error
        }
    }

    fun setErrorName(errorName: Boolean){
        viewModelScope.launch {
            this@OutletCreateScreenViewModel.errorName.value = errorName
        }
    }

    /**
     * Resets both flows and all four fields to the values they had at construction, all inside one
     * launched coroutine.
     */
    fun clearData(){
        viewModelScope.launch {
            itemScreen.value = OutletCreateScreenItem()
            stateScreen.value = OutletState.Loading
            error.value = ""
            address.value = ""
            name.value = ""
            errorName.value = false
        }
    }
}
