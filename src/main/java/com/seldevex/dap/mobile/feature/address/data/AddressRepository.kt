/*
 * Loads address history from the network controller and turns it into the domain history entity,
 * running the call on the injected coroutine context. Each network item goes through the shared
 * mapper and is then converted to an address.
 */
package com.seldevex.dap.mobile.feature.address.data

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.address.IAddressRepository
import com.seldevex.dap.mobile.feature.address.domain.entity.AddressHistory
import com.seldevex.dap.mobile.feature.address.domain.entity.AddressHistoryEntity
import com.seldevex.dap.mobile.network.controller.address.IAddressController
import com.seldevex.dap.mobile.network.controller.address.entity.AddressesNetworkError
import com.seldevex.dap.mobile.network.controller.address.entity.AddressesNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkHistoryAddressData
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class AddressRepository @Inject constructor(
    private val controller: IAddressController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity
): IAddressRepository {
    /**
     * Inside this class the name refers to the constructor property, so the work runs on the
     * injected context rather than the caller's.
     */
    override suspend fun getHistoryAddresses(uuid: String): AddressHistoryEntity = withContext(coroutineContext) {
        val networkEntity = controller.getHistoryAddresses(uuid)
        // A network error yields an empty history, so callers get the same result as for a user
        // with no past addresses.
        when (networkEntity) {
            is AddressesNetworkError -> AddressHistory(emptyList())
            is AddressesNetworkSuccess -> AddressHistory(networkEntity.items.mapHistoryItems())
        }
    }

    /**
     * Produces one address per input item, in the same order: each item is mapped by the shared
     * mapper and then converted.
     */
    private fun List<NetworkHistoryAddressData>.mapHistoryItems(): List<Address> {
        return this.map { data ->
            mapNetworkEntity.mapNetworkHistoryAddressData(data).convertToAddress()
        }
    }
}
