/*
 * Declares the address-confirmation actions. saveAddress and goToPush suspend, so they must be
 * called from a coroutine, and saveAddress yields a CityGroupState for the given Address. The
 * remaining actions open address suggestion through a result launcher or navigate back.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupState

interface IAddressConfirmInteractor {
    suspend fun saveAddress(hostController: NavHostController, data: Address, isAuto: Boolean): CityGroupState
    fun goToAddressSuggest(result: ActivityResultLauncher<Intent>, address: Address)
    suspend fun goToPush(hostController: NavHostController)
    fun goBack(hostController: NavHostController)
}
