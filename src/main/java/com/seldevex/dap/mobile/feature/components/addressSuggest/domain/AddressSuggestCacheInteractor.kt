/*
 * Runs the geocoding search for a suggestion query and remembers the returned addresses, so that a
 * suggestion item picked later can be resolved back to its full Address and used for an outlet
 * lookup. findAddress has to run first, because it clears and refills the in-memory cache that
 * getAddress and findOutlets read. Those two methods only match items from the latest successful,
 * non-empty search. The outlet lookup sends the stored token, the brand and the cached address
 * text.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.domain

import javax.inject.Inject
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestCacheInteractor
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestRepository
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.AddressSearchState
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.GetCachedAddress
import com.seldevex.dap.mobile.feature.components.outletSuggest.domain.entity.OutletSearchEntity
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindSuccess
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem

class AddressSuggestCacheInteractor @Inject constructor(
    private val repository: IAddressSuggestRepository,
    private val geocodingInteractor: IGeocodingInteractor,
    private val storageManager: StorageManager,
    private val mapToView: MapToView
) : IAddressSuggestCacheInteractor {

    // Addresses from the last search, used to resolve the selected suggestion item
    private val cacheAddress: MutableSet<Address> = mutableSetOf()

    /**
     * Returns null when no cached address has both the same id and the same address text, for
     * example after an empty or failed search has cleared the cache.
     */
    override fun getAddress(address: AddressSuggestItem): Address? =
        cacheAddress.firstOrNull { it.id == address.id && it.address == address.address }

    override suspend fun findOutlets(
        address: AddressSuggestItem,
        brandId: Long
    ): GetCachedAddress? {
        // A null return here means the item was not cached, which differs from a non-null result
        // whose items are null after a failed outlet lookup.
        val cachedAddress = cacheAddress.firstOrNull { it.id == address.id && it.address == address.address }
            ?: return null
        // Completed and Success both pass their list through unchanged.
        val items = when (val result = repository.findOutlet(getUuid(), brandId, cachedAddress.address)) {
            is OutletSearchEntity.OutletSearchCompleted -> result.list
            is OutletSearchEntity.OutletSearchError -> null
            is OutletSearchEntity.OutletSearchSuccess -> result.list
            // Both error results give no list (null), so the caller can tell a failed lookup from
            // "no outlets found".
            OutletSearchEntity.OutletSearchServerError -> null
        }
        return GetCachedAddress(cachedAddress, items)
    }

    override suspend fun findAddress(
        query: String,
        type: AddressSuggestType
    ): AddressSearchState {
        // Clearing before the call means an error or an empty response leaves the cache empty, so
        // items from an earlier query no longer resolve.
        cacheAddress.clear()
        val response = geocodingInteractor.getAddresses(query, type)
        return when (response) {
            is AddressFindError -> AddressSearchState.AddressSearchError(response.message)
            is AddressFindSuccess -> {
                if (response.items.isEmpty()) {
                    AddressSearchState.AddressSearchEmpty
                } else {
                    // Cached addresses and mapped items come from the same list, so each item
                    // shown on screen has a cache entry it can match.
                    cacheAddress.addAll(response.items)
                    AddressSearchState.AddressSearchSuccess(mapAddresses(response.items))
                }
            }
        }
    }

    private fun mapAddresses(list: List<Address>): List<AddressSuggestItem> =
        list.map { mapToView.mapAddress(it) }

    private fun getUuid(): String = storageManager.getToken()
}
