/*
 * Declares the address screen's business operations: searching and selecting addresses, loading
 * and picking from history, converting addresses to list items, and leaving the screen. Lookups
 * and history calls suspend; conversion and navigating back do not.
 */
package com.seldevex.dap.mobile.feature.address

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.address.domain.entity.AddressHistoryEntity
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindState
import com.seldevex.dap.mobile.uikit.screens.address.data.AddressInfoItem

interface IAddressInteractor {
    suspend fun selectAddress(address: Address, type: AddressType)
    suspend fun findAddress(query: String): AddressFindState

    suspend fun getHistoryAddresses(): AddressHistoryEntity
    suspend fun selectHistoryAddress(address: Address)

    fun mapItems(items: List<Address>): List<AddressInfoItem>

    fun goBack()
}
