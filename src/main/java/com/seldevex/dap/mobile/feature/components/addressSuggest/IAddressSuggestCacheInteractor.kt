/*
 * Declares the cache-side contract for address suggestions: turning a suggestion item back into an
 * Address, searching addresses by query and suggestion type, and looking up outlets for an address
 * within a brand. Only the two searches suspend, so they need a coroutine while getAddress does
 * not.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.AddressSearchState
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.GetCachedAddress
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem

internal interface IAddressSuggestCacheInteractor {
    fun getAddress(address: AddressSuggestItem): Address?

    suspend fun findAddress(query: String, type: AddressSuggestType): AddressSearchState

    suspend fun findOutlets(address: AddressSuggestItem, brandId: Long): GetCachedAddress?
}
