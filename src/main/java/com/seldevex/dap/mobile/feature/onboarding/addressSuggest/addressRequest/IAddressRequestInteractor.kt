/*
 * Declares the onboarding address-request operations a screen calls: checking location permission,
 * starting location updates, reading a stored auto address, building analytics parameters,
 * geocoding the current location, and navigating to the suggest, confirm, back and push steps.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.onboarding.address.domain.entity.GetAddressEntity
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserAddressState

internal interface IAddressRequestInteractor {

    fun checkLocationPermissionEnabled(): Boolean

    fun startLocationUpdates()

    suspend fun getLocationAutoAddress(): GetLocalUserAddressState

    fun getLocationAnalyticsParams(): Map<String, String>

    fun goToAddressSuggest(result: ActivityResultLauncher<Intent>)

    /**
     * Suspends because the implementation refreshes stored offer categories before it navigates;
     * isAuto is passed through to the route unchanged.
     */
    suspend fun goToAddressConfirm(
        hostController: NavHostController,
        address: Address,
        isAuto: Boolean
    )

    fun goBack(hostController: NavHostController)

    suspend fun getAddress(): GetAddressEntity

    suspend fun goToPush(hostController: NavHostController)

}
