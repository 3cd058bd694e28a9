/*
 * ViewModel for a region filter screen. It turns typed queries into address-suggest states,
 * resolves the device location to an address and hands navigation to the interactor, publishing
 * results through one LiveData. screenItem records the fromMain flag that goBack and
 * goSelectAddress later pass on, so it should run first. Each result is emitted as a mode change
 * (AddressState) followed by its payload, so observers can switch layout before content arrives.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestState
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.AddressSearchState
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.stringProvider.MarketplaceAllFiltersRegionStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui.data.MarketplaceAllFiltersRegionViewItem
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectSuccess
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Data and navigation come from the interactor; stringProvider is used only for the
 * location-failure message.
 */
class MarketplaceAllFiltersRegionViewModel @Inject constructor(
    private val interactor: IMarketplaceAllFiltersRegionInteractor,
    private val stringProvider: MarketplaceAllFiltersRegionStringProvider
) : BaseViewModel() {
    /**
     * One stream carries both suggest-mode changes and payloads such as lists, errors and
     * coordinates, so observers must branch on the subtype.
     */
    private val stateLiveData = MutableLiveData<MarketplaceAllFiltersRegionViewModelState>()
    val state: LiveData<MarketplaceAllFiltersRegionViewModelState> get() = stateLiveData

    /**
     * Stays false until screenItem sets it.
     */
    private var fromMain = false

    /**
     * Tracks only lookups started by search; the other coroutines here are not stored.
     */
    private var searchJob: Job? = null

    /**
     * Returns the interactor's screen item as is, after storing the flag for later navigation
     * calls.
     */
    fun screenItem(
        query: String, type: AddressSuggestType, fromMain: Boolean
    ): MarketplaceAllFiltersRegionViewItem {
        this.fromMain = fromMain
        return interactor.getScreenItem(query, type)
    }

    fun search(search: String, type: AddressSuggestType) {
        // This runs for every query, including empty and short ones, so a pending lookup cannot
        // later overwrite the history list or Default state.
        searchJob?.cancel()
        // An empty query shows history addresses from the interactor instead of a remote lookup.
        if (search.isEmpty()) {
            val addressList = interactor.getHistoryAddress()
            stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressState(
                suggestState = AddressSuggestState.Address
            )
            stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressList(
                addressList = addressList
            )
        } else if (search.length < 3) {
            // A one- or two-character query such as "ab" only resets the mode and sends no
            // request; "abc", at length 3, reaches the lookup branch.
            stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressState(
                suggestState = AddressSuggestState.Default
            )
        } else {
            stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressState(
                suggestState = AddressSuggestState.Loading,
            )
            // Earlier lookups are cancelled, so only the latest query's result is applied.
            searchJob = viewModelScope.launch {
                val searchState = interactor.findAddress(search, type)
                when (searchState) {
                    is AddressSearchState.AddressSearchError -> {
                        // The error text comes from the search result itself, unlike the location
                        // failure, which uses stringProvider.
                        stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressState(
                            suggestState = AddressSuggestState.Error,
                        )
                        stateLiveData.value =
                            MarketplaceAllFiltersRegionViewModelState.AddressError(
                                addressError = searchState.message,
                            )
                    }
                    is AddressSearchState.AddressSearchSuccess -> {
                        stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressState(
                            suggestState = AddressSuggestState.Address,
                        )
                        stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressList(
                            addressList = searchState.list,
                        )
                    }
                    // Only the mode changes here, so no new AddressList is emitted and the
                    // previous list value is not replaced.
                    AddressSearchState.AddressSearchEmpty -> {
                        stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressState(
                            suggestState = AddressSuggestState.Empty,
                        )
                    }
                }
            }
        }
    }

    fun getAddressByCurrentLocation(type: AddressSuggestType) {
        // Not held in searchJob, so a later search does not cancel this request.
        viewModelScope.launch {
            when (val selectAddressState =
                interactor.getAddressByCurrentLocation(type)) {
                // This failure carries no message, so the text comes from stringProvider.
                AddressSelectError -> {
                    stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressError(
                        addressError = stringProvider.getAddressError()
                    )
                }
                is AddressSelectSuccess -> {
                    // Only the address of the selected item is published.
                    stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressByCoordinate(
                        addressByCoordinate = selectAddressState.item.address,
                    )
                }
            }
        }
    }

    fun goBack(hostController: NavHostController) {
        // Uses fromMain from the most recent screenItem call.
        interactor.goBack(hostController, fromMain)
    }

    fun goSelectAddress(
        hostController: NavHostController,
        address: AddressSuggestItem,
        brandId: Long
    ) {
        // Loading stays visible while findOutlets runs; navigation happens inside the interactor
        // through hostController. The completion handler also fires if the job is cancelled or
        // fails, so the state is reset in every case.
        viewModelScope.launch {
            stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressState(
                suggestState = AddressSuggestState.Loading
            )
            interactor.findOutlets(hostController, address, brandId, fromMain)
        }.invokeOnCompletion {
            // Clears the loading state once the job completes
            stateLiveData.value = MarketplaceAllFiltersRegionViewModelState.AddressState(
                suggestState = AddressSuggestState.Address
            )
        }
    }

    companion object
}
