/*
 * Adapts LocationHelper to ILocationRepository by turning Location objects into CoordinatesSealed
 * values and caching the latest one. Blocking helper reads run inside the injected coroutine
 * context. The repository registers itself as the helper's listener, and each fix goes to a
 * replaceable callback.
 */
package com.seldevex.dap.mobile.core.location.data

import android.location.Location
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.location.model.CoordinatesEmpty
import com.seldevex.dap.mobile.core.location.model.CoordinatesSealed
import com.seldevex.dap.mobile.core.location.model.LocationState
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class LocationRepository(
    private val coroutineContext: CoroutineContext,
    private val locationHelper: LocationHelper,
    private val locationPermissionHelper: LocationPermissionHelper
) : ILocationRepository, LocationUpdateListener {

    /**
     * Overwritten by every getLastLocation call and every pushed update.
     */
    private var coordinates: CoordinatesSealed = CoordinatesEmpty
    /**
     * Until a callback is set, pushed fixes are only logged.
     */
    private var locationUpdateCallback: ((CoordinatesSealed) -> Unit) = {
        Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
    }


    override fun checkLocationPermissionGranted()
            = locationPermissionHelper.checkLocationPermissionGranted()

    override fun checkLocationProviderEnabled()
            = locationPermissionHelper.checkLocationProviderEnabled()

    override suspend fun getLastLocation(): CoordinatesSealed =
        withContext(coroutineContext) {
            val result = locationHelper.getLastLocation()
            if (result != null) {
                Timber.d("coordinates changed: lat:${result.latitude}, lng:${result.longitude}")
                coordinates = Coordinates(result.latitude, result.longitude)
                coordinates
            } else {
                // A failed read resets the cache to empty instead of keeping the previous fix.
                coordinates = CoordinatesEmpty
                coordinates
            }
        }

    /**
     * Returns the raw Location, (0, 0) filtered, without touching the cached coordinates.
     */
    override suspend fun getLastLocationAccuracy(): Location? =
        withContext(coroutineContext) {
            locationHelper.getLastLocation()
        }

    // LocationUpdateListener
    override fun setLocation(latitude: Double, longitude: Double) {
        Timber.d("coordinates changed: lat:$latitude, lng:$longitude")
        coordinates = Coordinates(latitude, longitude)
        locationUpdateCallback.invoke(coordinates)
    }

    override val locationState: LocationState
        get() = locationHelper.getLocationState()

    override fun startLocationUpdates() {
        // The helper stops after one fix, so each further fix needs another call.
        locationHelper.startLocationUpdates(this)
    }

    /**
     * Set this before startLocationUpdates, or the first fix reaches only the logging default.
     */
    override fun setupLocationUpdateCallback(callback: (CoordinatesSealed) -> Unit) {
        locationUpdateCallback = callback
    }
}
