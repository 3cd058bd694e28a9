/*
 * Carries out the address screen's actions by combining geocoding lookups, the history repository,
 * a stored token and the router. Search goes straight to geocoding. Selection first resolves the
 * address by id and type, then returns it through the router. History is fetched using the stored
 * token, and an address picked from history is returned as is, with no lookup.
 */
package com.seldevex.dap.mobile.feature.address.domain

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.address.IAddressInteractor
import com.seldevex.dap.mobile.feature.address.IAddressRepository
import com.seldevex.dap.mobile.feature.address.IAddressRouter
import com.seldevex.dap.mobile.feature.address.domain.entity.AddressHistoryEntity
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindState
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectSuccess
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.address.data.AddressInfoItem
import javax.inject.Inject

class AddressInteractor @Inject constructor(
    private val repository: IAddressRepository,
    private val router: IAddressRouter,
    private val storageManager: StorageManager,
    private val geocodingInteractor: IGeocodingInteractor
): IAddressInteractor {
    override suspend fun findAddress(query: String): AddressFindState =
        geocodingInteractor.getAddresses(query = query)

    override suspend fun selectAddress(address: Address, type: AddressType) {
        // This starts as the caller's own object, so when the lookup fails the caller's instance
        // also receives the geocoding data.
        var selectedAddress = address
        // On success, the address resolved by geocoding replaces the given one entirely.
        when (val addressState = geocodingInteractor.getAddressById(address, type)) {
            // On lookup failure keep the given address, only attaching the current geocoding data
            AddressSelectError -> selectedAddress.geocodingData = geocodingInteractor.geocodingData
            is AddressSelectSuccess -> selectedAddress = addressState.item
        }
        // Both branches reach this line, so a selection always closes the screen with an address.
        router.routBack(selectedAddress)
    }

    override suspend fun selectHistoryAddress(address: Address) {
        router.routBack(address)
    }

    override suspend fun getHistoryAddresses(): AddressHistoryEntity =
        repository.getHistoryAddresses(getUuid())

    /**
     * Keeps only the id and display text of each address, in the same order.
     */
    override fun mapItems(items: List<Address>): List<AddressInfoItem> {
        return items.map { address ->
            AddressInfoItem(
                id = address.id,
                name = address.address
            )
        }
    }

    override fun goBack() {
        router.routBack()
    }

    /**
     * The value from storageManager.getToken() is what getHistoryAddresses passes to the
     * repository as its uuid.
     */
    private fun getUuid(): String = storageManager.getToken()
}
