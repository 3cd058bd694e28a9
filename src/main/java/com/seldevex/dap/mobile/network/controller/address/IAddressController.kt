/*
 * Declares six suspend address operations whose signatures and result types match
 * IAddressInteractor's. Lookups return AddressFindNetworkEntity, adding to history returns
 * AddressSimpleNetworkEntity, and reading history returns AddressesNetworkEntity.
 */
package com.seldevex.dap.mobile.network.controller.address

import com.seldevex.dap.mobile.network.controller.address.entity.AddressFindNetworkEntity
import com.seldevex.dap.mobile.network.controller.address.entity.AddressSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.address.entity.AddressesNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkHistoryAddressData

interface IAddressController {

    /**
     * limit comes before accuracy here, and accuracy may be null.
     */
    suspend fun findAddresses(uuid : String, address : String, system : String, limit : Int, accuracy : Int?) : AddressFindNetworkEntity

    /**
     * limit comes before system here but after it in getAddressById, so positional calls must
     * follow each signature.
     */
    suspend fun getAddressByName(uuid : String, address : String, limit : Int, system : String) : AddressFindNetworkEntity

    suspend fun getAddressById(uuid : String, id : String, system : String, limit : Int) : AddressFindNetworkEntity

    suspend fun getAddressByCoordinate(uuid : String, latitude : Double, longitude :  Double, limit : Int, system : String) : AddressFindNetworkEntity

    suspend fun addAddressToHistory(uuid : String, historyAddress: NetworkHistoryAddressData): AddressSimpleNetworkEntity

    suspend fun getHistoryAddresses(uuid : String): AddressesNetworkEntity
}
