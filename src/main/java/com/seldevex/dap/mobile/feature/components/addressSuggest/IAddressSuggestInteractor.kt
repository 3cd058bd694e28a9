/*
 * Declares what the address suggest screen calls to build its screen item, search addresses,
 * convert an Address into a suggestion item, look up outlets and navigate away. The three goBack
 * overloads differ only by argument: none, a chosen suggestion, or a NavHostController, while
 * goBackByError covers the failure path. findOutlets takes a NavHostController and returns
 * nothing, so its outcome appears only as navigation.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity.AddressSearchState
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.data.AddressSuggestScreenItem
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem

internal interface IAddressSuggestInteractor {
    fun getScreenItem(query: String, type: AddressSuggestType): AddressSuggestScreenItem

    fun goBack()

    fun goBack(address: AddressSuggestItem)

    suspend fun findAddress(query: String, type: AddressSuggestType): AddressSearchState

    fun getQueryAddress(address: Address): AddressSuggestItem

    suspend fun findOutlets(hostController: NavHostController, address: AddressSuggestItem, brandId: Long)

    fun goBack(hostController: NavHostController)

    fun goBackByError()

    fun getEventParams(): Map<String, String>
}
