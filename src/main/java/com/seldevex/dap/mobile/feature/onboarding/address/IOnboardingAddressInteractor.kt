/*
 * Contract for the onboarding address step: resolving the current location to an address, reading
 * the selected city group name, saving a chosen address and navigating onward, back or to the
 * address selector.
 */
package com.seldevex.dap.mobile.feature.onboarding.address

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressEntity
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserAddressState

interface IOnboardingAddressInteractor {
    suspend fun getAddress(): GetAddressEntity
    fun getCityGroupName(): String
    suspend fun saveAddress(
        hostController: NavHostController,
        data: Address
    )
    fun goToAddressSelector(hostController: NavHostController, address: String)
    fun goBack(hostController: NavHostController)
    suspend fun getLocationAutoAddress(): GetLocalUserAddressState
}
