/*
 * Declares the data-source side of geocoding in two tiers. The short signatures take only the
 * query, coordinates or id. The longer ones also take a uuid, a result limit and a system string,
 * plus a nullable accuracy for findAddress. Lookups return AddressFindState for lists or
 * AddressSelectState for a single address, and storing a HistoryAddressData returns
 * AddressAddEntity.
 */
package com.seldevex.dap.mobile.geocoding.geocoding

import com.seldevex.dap.mobile.core.domain.entity.models.address.HistoryAddressData
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressAddEntity
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindState
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectState

interface IGeocodingRepository {
    suspend fun getAddressByCoordinate(latitude: Double, longitude: Double): AddressSelectState
    suspend fun getAddressByName(address: String): AddressSelectState
    suspend fun getAddressById(addressId: String): AddressSelectState
    suspend fun getAddressById(uuid: String, addressId: String, system: String, limit: Int): AddressSelectState
    suspend fun addAddress(uuid: String, address: HistoryAddressData): AddressAddEntity
    suspend fun getAddressByCoordinate(uuid: String, latitude: Double, longitude: Double, limit: Int, system: String): AddressSelectState
    suspend fun getAddressByName(uuid: String, address: String, limit: Int, system: String): AddressSelectState
    suspend fun findDefaultAddresses(query: String): AddressFindState
    /**
     * A null accuracy is a valid argument here, unlike every other parameter in this interface.
     */
    suspend fun findAddress(uuid: String, query: String, system: String, limit: Int, accuracy: Int?): AddressFindState
}
