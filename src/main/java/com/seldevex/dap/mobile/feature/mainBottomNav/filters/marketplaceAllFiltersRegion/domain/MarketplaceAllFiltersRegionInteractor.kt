/*
 * Runs the address or region picker used by the offer filters, with the repository, storage,
 * router and geocoding services injected. The history list is built from stored suggestions, with
 * a saved user address pushed to the top and duplicates removed. Searching and current-location
 * lookup go to the cache and geocoding interactors. When the user picks an entry opened from
 * another screen, it is handed back to that screen. When the picker was opened from main, the
 * entry's city group is resolved and written, with a distance origin, into both the Main and
 * Filters filter sets in storage, then the history is updated and the flow routes to offers.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.location.model.CoordinatesEmpty
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestCacheInteractor
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.AddressSearchState
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.stringProvider.MarketplaceAllFiltersRegionStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui.data.MarketplaceAllFiltersRegionViewItem
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddress
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem

import javax.inject.Inject

import timber.log.Timber

class MarketplaceAllFiltersRegionInteractor @Inject internal constructor(
    private val repository: IMarketplaceAllFiltersRegionRepository,
    private val stringProvider: MarketplaceAllFiltersRegionStringProvider,
    private val storageManager: StorageManager,
    private val router: IMarketplaceAllFiltersRegionRouter,
    private val mapToView: MapToView,
    private val cachedAddressInteractor: IAddressSuggestCacheInteractor,
    private val geocodingInteractor: IGeocodingInteractor,
    private val locationRepository: ILocationRepository,
) : IMarketplaceAllFiltersRegionInteractor {

    companion object {
        /**
         * Cap on the returned history length, counting the pinned first entry.
         */
        private const val MAX_ADDRESS_COUNT = 15
    }

    /**
     * Example: stored [A,B,C] and saved address R give [R,A,B,C], which becomes [R,C,B,A]. With no
     * saved address, A itself is pinned, giving [A,C,B].
     */
    override fun getHistoryAddress(): List<AddressSuggestItem> {
        val history = mutableListOf<AddressSuggestItem>()
        val historyAddress: List<Address> = storageManager.getAllHistorySuggestAddress()
        history.addAll(historyAddress.map {
            AddressSuggestItem(
                id = it.id, address = it.address
            )
        })
        val requestedAddress = checkReqAddress(history)
        // The first entry stays on top, followed by the latest of the rest, newest first
        val firstAddress = requestedAddress.firstOrNull()
        val lastAddresses = requestedAddress.drop(1)
            .takeLast(if (firstAddress != null) MAX_ADDRESS_COUNT - 1 else MAX_ADDRESS_COUNT)
            .reversed()
        return if (firstAddress != null) listOf(firstAddress) + lastAddresses else lastAddresses
    }

    /**
     * Mutates the caller's list. The lookup with false wins over the one with true. distinctBy
     * keeps the first occurrence, so the prepended item survives and a history entry with the same
     * id is dropped.
     */
    private fun checkReqAddress(addresses: MutableList<AddressSuggestItem>): List<AddressSuggestItem> {
        val localRegistrationAddress = storageManager.getUserRegAddress(false)
        val localCurrentAddress = storageManager.getUserRegAddress(true)
        val address = when {
            localRegistrationAddress is LocalUserAddress -> localRegistrationAddress.data
            localCurrentAddress is LocalUserAddress -> localCurrentAddress.data
            else -> null
        }
        if (address != null) {
            val reqAddressItem = AddressSuggestItem(
                id = address.id, address = address.address
            )
            addresses.add(index = 0, element = reqAddressItem)
        }
        return addresses.distinctBy { it.id }
    }

    /**
     * The timeout is read from storage on every call. Only the Outlet type gets outlet-specific
     * strings, and every other type uses the generic item.
     */
    override fun getScreenItem(query: String, type: AddressSuggestType): MarketplaceAllFiltersRegionViewItem {
        val timeout = storageManager.getSuggestTimeout()
        return when(type) {
            AddressSuggestType.Outlet -> stringProvider.getOutletItem(timeout, query)
            else -> stringProvider.getItem(timeout, query)
        }
    }

    override fun goBack(hostController: NavHostController, fromMain: Boolean) {
        if (fromMain) {
            router.routBackToMain()
        } else {
            router.routBack(hostController)
        }
    }

    /**
     * If the cache cannot resolve the item, nothing is stored and no navigation happens. History
     * records the tapped item's id and text, not the resolved address.
     */
    fun goBackWithResult(hostController: NavHostController, address: AddressSuggestItem) {
        val result = cachedAddressInteractor.getAddress(address = address)
        if (result != null) {
            storageManager.putHistorySuggestAddress(
                data = Address(
                    id = address.id, address = address.address
                )
            )
            router.routBackWithResult(hostController = hostController, address = result)
        }
    }

    override suspend fun findOutlets(hostController: NavHostController, address: AddressSuggestItem, brandId: Long, fromMain: Boolean) {
        // When no outlets group is found, the method returns without navigating or saving
        // anything.
        val outletsGroup = cachedAddressInteractor.findOutlets(address = address, brandId = brandId) ?: return
        // When not opened from main, the outlets group only acts as a gate before returning the
        // result to the previous screen.
        if (fromMain.not()) {
            goBackWithResult(hostController = hostController, address = address)
            return
        }
        // Missing coordinates fall back to 0.0, so the distance origin is always built.
        val filterDistanceItem = FilterDistanceItem(
            latitude = outletsGroup.address.latitude ?: 0.0,
            longitude = outletsGroup.address.longitude ?: 0.0,
            name = outletsGroup.address.address,
            type = FilterDistanceType.ADDRESS
        )
        val result = cachedAddressInteractor.getAddress(address = address)
        // An unresolved address still routes to offers, but it leaves filters and history
        // untouched.
        if (result == null) {
            router.routOffers()
            return
        }
        // The filters are written before routOffers runs, so storage already holds the new region
        // when offers opens.
        saveAddress(filterDistanceItem = filterDistanceItem, result)
        // Unlike goBackWithResult, history here stores the resolved address's id and text.
        storageManager.putHistorySuggestAddress(
            data = Address(
                id = result.id, address = result.address
            )
        )
        router.routOffers()
    }

    override suspend fun findAddress(query: String, type: AddressSuggestType): AddressSearchState {
        return cachedAddressInteractor.findAddress(query, type)
    }

    /**
     * Without a last known location, the geocoder is never called and the error state is returned
     * directly.
     */
    override suspend fun getAddressByCurrentLocation(type: AddressSuggestType): AddressSelectState {
        return when (val location = locationRepository.getLastLocation()) {
            is Coordinates -> {
                geocodingInteractor.getAddressByCoordinate(location.latitude, location.longitude, type)
            }
            CoordinatesEmpty -> {
                AddressSelectError
            }
        }
    }

    private suspend fun saveAddress(filterDistanceItem: FilterDistanceItem, address: Address) {
        // The stored token is passed as the uuid for the city group lookup.
        when (val cityGroup = repository.getCityGroupBySuggest(uuid = getUuid(), suggest = address)) {
            is CityGroupEntity.CityGroupError -> {
                // A failed lookup only logs and leaves both filter sets unchanged, while
                // findOutlets still writes history and routes.
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
            is CityGroupEntity.CityGroupSuccess -> {
                // Both filter sets are replaced with a single-region list and the same distance
                // origin, and copy keeps their other fields.
                val mainFilters = storageManager.getOfferFiltersByViewType(type = FiltersViewType.Main)
                val additionalFilters = storageManager.getOfferFiltersByViewType(type = FiltersViewType.Filters)
                storageManager.saveOfferFiltersByViewType(
                    data = mainFilters.copy(
                        cityGroups = listOf(cityGroup.region),
                        distanceFrom = filterDistanceItem,
                    ),
                    type = FiltersViewType.Main
                )

                storageManager.saveOfferFiltersByViewType(
                    data = additionalFilters.copy(
                        cityGroups = listOf(cityGroup.region),
                        distanceFrom = filterDistanceItem,
                    ),
                    type = FiltersViewType.Filters
                )
            }
        }
    }

    private fun getUuid(): String = storageManager.getToken()
}
