/*
 * Declares the address-lookup contract callers depend on. Free-text queries produce an
 * AddressFindState, while resolving one address by name, by coordinates or from an existing
 * Address produces an AddressSelectState. Callers branch on these sealed results instead of
 * catching errors.
 */
package com.seldevex.dap.mobile.geocoding.geocoding

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.GeocodingData
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindState
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectState

interface IGeocodingInteractor {
    /**
     * Nullable, so callers must handle the case where no GeocodingData is held.
     */
    val geocodingData: GeocodingData?
    suspend fun getAddresses(query: String): AddressFindState
    suspend fun getAddressByName(address: String): AddressSelectState
    suspend fun getAddressByCoordinate(latitude: Double, longitude: Double): AddressSelectState
    /**
     * These overloads also take an AddressSuggestType; how the type changes the lookup is left to
     * the implementation.
     */
    suspend fun getAddresses(query: String, type: AddressSuggestType): AddressFindState
    suspend fun getAddressByCoordinate(latitude: Double, longitude: Double, type: AddressSuggestType): AddressSelectState
    suspend fun getAddressById(address: Address, type: AddressType): AddressSelectState
}
