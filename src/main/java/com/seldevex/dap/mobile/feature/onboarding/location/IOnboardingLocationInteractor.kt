/*
 * Declares the operations behind the onboarding location step: choosing and looking up a location,
 * permission and update handling, analytics parameters, and navigation that acts on a
 * NavHostController supplied by the caller.
 */
package com.seldevex.dap.mobile.feature.onboarding.location

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetCityEntity
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserCityState

interface IOnboardingLocationInteractor {

    /**
     * Receives the NavHostController along with the coordinates and name, unlike the other
     * suspending calls here.
     */
    suspend fun selectLocation(hostController: NavHostController, latitude: Double, longitude: Double, name: String)

    suspend fun getCity(): GetCityEntity

    fun checkLocationPermissionEnabled(): Boolean

    fun getSelectEventParams(region: String): Map<String, String>

    fun startLocationUpdates()

    fun getLocationAnalyticsParams(): Map<String, String>

    fun goToLocationSelector(hostController: NavHostController)

    fun goBack(hostController: NavHostController)

    suspend fun getLocationAutoCity(): GetLocalUserCityState
}
