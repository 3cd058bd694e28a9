/*
 * Reads the device location through the fused provider and falls back to the platform
 * LocationManager. It also maps the granted permissions to a LocationState. The class is itself
 * the LocationCallback, so startLocationUpdates registers this instance. The first non-empty batch
 * sends its last fix to the listener, then stopLocationUpdates unregisters it and clears the
 * listener and request.
 */
package com.seldevex.dap.mobile.core.location.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.seldevex.dap.mobile.core.location.model.AuthorizedAlways
import com.seldevex.dap.mobile.core.location.model.AuthorizedWhenInUse
import com.seldevex.dap.mobile.core.location.model.Denied
import com.seldevex.dap.mobile.core.location.model.LocationState
import timber.log.Timber

class LocationHelper(private val context: Context) : LocationCallback() {

    private var fusedLocationClient: FusedLocationProviderClient
    /**
     * The request and listener are non-null only between startLocationUpdates and
     * stopLocationUpdates.
     */
    private var locationRequest: LocationRequest? = null
    private var listener: LocationUpdateListener? = null

    init {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    // A (0, 0) fix is treated as no location.
    private fun checkLastLocation(location: Location): Location?
            = if (location.latitude == 0.0 && location.longitude == 0.0) null else location

    /**
     * On Q and later the fine permission is ignored. Background plus coarse gives
     * AuthorizedAlways, and coarse alone gives AuthorizedWhenInUse. Earlier versions need both
     * fine and coarse for AuthorizedAlways and otherwise report Denied, never AuthorizedWhenInUse.
     */
    private fun checkLocationPermissionState(): LocationState {
        val locationFinePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val locationCoarsePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val backgroundLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            return if (backgroundLocationPermission == PackageManager.PERMISSION_GRANTED && locationCoarsePermission == PackageManager.PERMISSION_GRANTED) {
                AuthorizedAlways
            } else if (locationCoarsePermission == PackageManager.PERMISSION_GRANTED) {
                AuthorizedWhenInUse
            } else {
                Denied
            }
        }

        return if (locationFinePermission == PackageManager.PERMISSION_GRANTED &&
            locationCoarsePermission == PackageManager.PERMISSION_GRANTED) {
            AuthorizedAlways
        } else {
            Denied
        }
    }

    // Handle LocationResult and stop updates.
    override fun onLocationResult(result: LocationResult) {
        super.onLocationResult(result)

        // An empty batch leaves the updates running until a batch with locations arrives.
        if (result.locations.isNotEmpty()) {
            // Only the batch's final entry is reported.
            val recentLocation: Location? = result.locations.last()
            if (recentLocation != null) {
                listener?.setLocation(recentLocation.latitude, recentLocation.longitude)
            }
            // Stopping here makes each start deliver at most one fix.
            stopLocationUpdates()
        }
    }

    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(this)
        locationRequest = null
        listener = null
    }

    fun getLastLocation(): Location? {
        // Either fine or coarse permission is enough; null is returned only when both are denied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            Timber.d("permission not granted")
            return null
        }

        val locationTask = fusedLocationClient.lastLocation
        return try {
            // Tasks.await blocks the calling thread and throws on the main thread. That exception,
            // any task failure and a null result fall back to the platform's last known fix.
            Tasks.await(locationTask)?.let { checkLastLocation(it) }
        } catch (e: Exception) {
            Timber.e(e)
            null
        } ?: lastKnownLocation()
    }

    // Without Google Play services there is no fused fix; the newest fix of the platform's providers is used.
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        // If the location service is unavailable, the result is null.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        // Only enabled providers are asked, and the fix with the newest time wins. The (0, 0)
        // check runs after that choice, so a newest fix at (0, 0) gives null even when an older
        // fix is valid.
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }?.let { checkLastLocation(it) }
    }

    fun getLocationState() = checkLocationPermissionState()

    // Starts location updates.
    fun startLocationUpdates(listener: LocationUpdateListener) {
        // Unregistering first means a second call replaces the earlier listener instead of adding
        // another registration.
        stopLocationUpdates()

        this.listener = listener
        // Asks for high-accuracy fixes every 100 ms, or as often as every 50 ms, without waiting
        // for an accurate fix.
        locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 100)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(50)
            .build()

        try {
            locationRequest?.let {
                // Callbacks run on the main looper, so onLocationResult and the listener run on
                // the main thread.
                fusedLocationClient.requestLocationUpdates(it, this, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            Timber.e(e)
        }
    }
}
