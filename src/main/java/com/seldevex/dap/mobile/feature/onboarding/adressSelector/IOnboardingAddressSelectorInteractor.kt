/*
 * Contract for the onboarding address step: text search for addresses, toggling which result is
 * selected, going back, and saving the chosen address using a navigation controller for the next
 * screen.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.AddressSearchItem
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.GetAddressListEntity

interface IOnboardingAddressSelectorInteractor {
    suspend fun getAddressList(search: String): GetAddressListEntity
    fun selectAddress(selectedAddressId: String, addresses: List<AddressSearchItem>): List<AddressSearchItem>
    fun goBack(hostController: NavHostController)
    suspend fun saveAddress(addresses: List<AddressSearchItem>, hostController: NavHostController)
}
