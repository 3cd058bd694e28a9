/*
 * Declares the data source for address history, keyed by a string identifier.
 */
package com.seldevex.dap.mobile.feature.address

import com.seldevex.dap.mobile.feature.address.domain.entity.AddressHistoryEntity

interface IAddressRepository {
    suspend fun getHistoryAddresses(uuid: String): AddressHistoryEntity
}
