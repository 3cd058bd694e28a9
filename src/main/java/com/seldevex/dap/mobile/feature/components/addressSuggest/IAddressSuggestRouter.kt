/*
 * Declares the navigation targets for the address suggest flow: three back overloads, a back route
 * for errors, and separate routes for an address whose outlets exist or are empty.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

internal interface IAddressSuggestRouter {
    fun routBack()

    fun routBack(address: Address)

    fun routBack(hostController: NavHostController)

    fun routOutletExist(hostController: NavHostController, address: String, addressId: String, brandId: Long, list: String)

    fun routOutletEmpty(hostController: NavHostController, addressId: String, brandId: Long)

    fun routBackByError()
}
