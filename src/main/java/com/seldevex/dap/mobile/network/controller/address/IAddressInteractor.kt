/*
 * Defines the contract that AddressInteractor implements, so callers can depend on it rather than
 * on the concrete class. Outcomes come back as result entities rather than exceptions, and an
 * empty uuid is accepted.
 */
package com.seldevex.dap.mobile.network.controller.address

import com.seldevex.dap.mobile.network.controller.address.entity.AddressFindNetworkEntity
import com.seldevex.dap.mobile.network.controller.address.entity.AddressSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.address.entity.AddressesNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkHistoryAddressData

interface IAddressInteractor {

    /**
     * In AddressInteractor a null accuracy is passed to the repository unchanged.
     */
    suspend fun findAddresses(uuid : String, address : String, system : String, limit : Int, accuracy: Int?) : AddressFindNetworkEntity

    /**
     * Parameter order differs between lookups: here limit precedes system, while getAddressById
     * takes system first.
     */
    suspend fun getAddressByName(uuid : String, address : String, limit : Int, system : String) : AddressFindNetworkEntity

    suspend fun getAddressById(uuid : String, id : String, system : String, limit : Int) : AddressFindNetworkEntity

    suspend fun getAddressByCoordinate(uuid : String, latitude : Double, longitude :  Double, limit : Int, system : String) : AddressFindNetworkEntity

    /**
     * The result reports only success or failure, with no error message.
     */
    suspend fun addAddressToHistory(uuid : String, historyAddress: NetworkHistoryAddressData): AddressSimpleNetworkEntity

    suspend fun getHistoryAddresses(uuid : String): AddressesNetworkEntity
}
