/*
 * Turns typed address text into LiveData states for the suggest screen, handing lookups, outlet
 * search, navigation and analytics parameters to the interactor. Each call to search cancels the
 * running lookup job before handling the new text, then either resets to Default or shows Loading
 * and starts a new job. A finished lookup is published as two emissions in a row: first a screen
 * state, then its payload (the list or the error message) as a separate state object.
 * goSelectAddress shows Loading while outlets are looked up and always sets the Address state
 * again afterwards.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestState
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestInteractor
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.AddressSearchState.AddressSearchEmpty
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.AddressSearchState.AddressSearchError
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.AddressSearchState.AddressSearchSuccess
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.data.AddressSuggestScreenItem
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.viewModel.AddressSuggestViewModelState.AddressError
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.viewModel.AddressSuggestViewModelState.AddressList
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.viewModel.AddressSuggestViewModelState.AddressState
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem
import javax.inject.Inject
import kotlinx.coroutines.Job

internal class AddressSuggestViewModel @Inject constructor(
    private val interactor: IAddressSuggestInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    /**
     * Carries both screen states (AddressState) and payloads (AddressList, AddressError) through
     * one stream.
     */
    private val mutableState = MutableLiveData<AddressSuggestViewModelState>()
    val state: LiveData<AddressSuggestViewModelState> = mutableState

    /**
     * Keeps the latest lookup coroutine so the next search call can cancel it.
     */
    private var searchJob: Job? = null

    fun screenItem(query: String, type: AddressSuggestType): AddressSuggestScreenItem {
        return interactor.getScreenItem(query, type)
    }

    fun queryAddress(address: Address) = interactor.getQueryAddress(address)

    fun openScreen() = sendEvent(EventType.Show)

    fun search(search: String, type: AddressSuggestType) {
        // Cancelling comes before the length checks, so clearing the field also stops a pending
        // lookup.
        searchJob?.cancel()
        if (search.isEmpty()) {
            mutableState.value = AddressState(AddressSuggestState.Default)
            return
        }
        // For example, "ab" gives Default with no lookup, while "abc" goes on to Loading.
        if (search.length < 3) {
            mutableState.value = AddressState(AddressSuggestState.Default)
            return
        }
        // Set at once, before the coroutine runs, so the screen shows Loading without waiting.
        mutableState.value = AddressState(AddressSuggestState.Loading)
        searchJob = launch(viewModelScope) {
            when (val result = interactor.findAddress(search, type)) {
                AddressSearchEmpty -> mutableState.value = AddressState(AddressSuggestState.Empty)
                is AddressSearchError -> {
                    // Both values are set back to back; an observer that becomes active later gets
                    // only the last one, the message.
                    mutableState.value = AddressState(AddressSuggestState.Error)
                    mutableState.value = AddressError(result.message)
                }

                is AddressSearchSuccess -> {
                    // The Address state comes before the list, so observers switch the screen mode
                    // before they receive the items.
                    mutableState.value = AddressState(AddressSuggestState.Address)
                    mutableState.value = AddressList(result.list)
                }
            }
        }
    }

    fun goBack() = interactor.goBack()

    fun goBack(hostController: NavHostController) = interactor.goBack(hostController)

    fun goBack(address: AddressSuggestItem) = interactor.goBack(address)

    /**
     * The completion handler runs when the job ends for any reason: success, failure or
     * cancellation.
     */
    fun goSelectAddress(hostController: NavHostController, address: AddressSuggestItem, brandId: Long) {
        launch(viewModelScope) {
            mutableState.value = AddressState(AddressSuggestState.Loading)
            interactor.findOutlets(hostController, address, brandId)
        }.invokeOnCompletion {
            // Clears the loading state, so after a failed outlet lookup the list is shown again
            mutableState.value = AddressState(AddressSuggestState.Address)
        }
    }

    fun goBackByError() = interactor.goBackByError()

    /**
     * Parameters are read from the interactor on every call, and the screen type is always
     * OUTLET_ADDRESS_SUGGEST.
     */
    fun sendEvent(event: EventType) {
        val eventParams = interactor.getEventParams()
        analytics.uiEvent(RemoteScreenType.OUTLET_ADDRESS_SUGGEST, event, eventParams)
    }

    companion object
}
