/*
 * Implements IAddressController by forwarding every call, with its arguments, to the injected
 * IAddressInteractor and returning that result as is. Each method covers one address operation for
 * the caller identified by uuid: saving a history entry, text search, reverse lookup by
 * coordinates, lookup by id or by name, and reading the history. Calls suspend until the
 * interactor returns, and any exception it throws reaches the caller.
 */
package com.seldevex.dap.mobile.network.controller.address

import com.seldevex.dap.mobile.network.controller.address.entity.AddressFindNetworkEntity
import com.seldevex.dap.mobile.network.controller.address.entity.AddressSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.address.entity.AddressesNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkHistoryAddressData
import javax.inject.Inject

/**
 * The interactor comes through constructor injection and is the only state held here.
 */
class AddressController @Inject constructor(private val interactor: IAddressInteractor): IAddressController {
    override suspend fun addAddressToHistory(uuid: String, historyAddress: NetworkHistoryAddressData): AddressSimpleNetworkEntity {
        return interactor.addAddressToHistory(uuid, historyAddress)
    }

    override suspend fun findAddresses(
        uuid: String,
        address: String,
        system: String,
        limit: Int,
        accuracy: Int?
    ): AddressFindNetworkEntity {
        // accuracy may be null and is passed on as null; no default is chosen here.
        return interactor.findAddresses(uuid, address, system, limit, accuracy)
    }

    override suspend fun getAddressByCoordinate(
        uuid: String,
        latitude: Double,
        longitude: Double,
        limit: Int,
        system: String
    ): AddressFindNetworkEntity {
        // Latitude and longitude are forwarded without range checks.
        return interactor.getAddressByCoordinate(uuid, latitude, longitude, limit, system)
    }

    /**
     * Here system comes before limit, while getAddressByName below takes limit first; each call
     * forwards arguments in its own signature's order.
     */
    override suspend fun getAddressById(uuid: String, id: String, system: String, limit: Int): AddressFindNetworkEntity {
        return interactor.getAddressById(uuid, id, system, limit)
    }

    override suspend fun getAddressByName(
        uuid: String,
        address: String,
        limit: Int,
        system: String
    ): AddressFindNetworkEntity {
        return interactor.getAddressByName(uuid, address, limit, system)
    }

    override suspend fun getHistoryAddresses(uuid: String): AddressesNetworkEntity {
        return interactor.getHistoryAddresses(uuid)
    }


}
