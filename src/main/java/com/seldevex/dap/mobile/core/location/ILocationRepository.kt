/*
 * Declares the location contract: permission and provider checks, one-shot last-location reads,
 * and a stream of updates delivered through a callback.
 */
package com.seldevex.dap.mobile.core.location

import android.location.Location
import com.seldevex.dap.mobile.core.location.model.CoordinatesSealed
import com.seldevex.dap.mobile.core.location.model.LocationState

interface ILocationRepository {
    val locationState: LocationState
    fun checkLocationPermissionGranted(): Boolean
    fun checkLocationProviderEnabled(): Boolean
    suspend fun getLastLocation(): CoordinatesSealed
    suspend fun getLastLocationAccuracy(): Location?
    fun startLocationUpdates()
    /**
     * The callback receives each fix that startLocationUpdates produces.
     */
    fun setupLocationUpdateCallback(callback: (CoordinatesSealed) -> Unit)
}
