/*
 * Implements the chat photo interactor by delegating to location, image and analytics repositories
 * and to the router. Each location request updates analytics, starts updates and then waits on the
 * repository callback. Images are decoded from a uri and stored, with a location, under a
 * caller-supplied key. Navigation calls pass straight to the router.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.domain

import javax.inject.Inject

import android.location.Location
import android.net.Uri

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.location.model.CoordinatesEmpty
import com.seldevex.dap.mobile.feature.chatPhoto.IChatPhotoInteractor
import com.seldevex.dap.mobile.feature.chatPhoto.IChatPhotoRouter
import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationEmptyState
import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationState
import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationSuccessState

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ChatPhotoInteractor @Inject constructor(
    private val locationRepository: ILocationRepository,
    private val imagesRepository: IImagesRepository,
    private val router: IChatPhotoRouter,
    private val analytics: IAnalyticsTrackerInteractor
) : IChatPhotoInteractor {

    // Suspends until the location callback delivers its first result.
    override suspend fun getLocationUpdates(): LocationState = run {
        analytics.updateProfile()
        // Updates start before the callback is registered, and the callback is set inside the
        // suspending block so it can resume this continuation.
        locationRepository.startLocationUpdates()
        suspendCancellableCoroutine<LocationState> { cont ->
            locationRepository.setupLocationUpdateCallback { coordinates ->
                when (coordinates) {
                    is Coordinates -> {
                        // Only latitude and longitude are copied into the Location, so its other
                        // fields keep their defaults.
                        val location = Location("").apply {
                            latitude = coordinates.latitude
                            longitude = coordinates.longitude
                        }
                        // The callback may fire more than once, and after the first resume the
                        // continuation is no longer active, so later results are dropped rather
                        // than resuming twice, which would throw.
                        if (cont.isActive)
                            cont.resume(LocationSuccessState(location))
                    }

                    CoordinatesEmpty -> {
                        if (cont.isActive)
                            cont.resume(LocationEmptyState)
                    }
                }
            }
        }
    }

    override suspend fun saveImage(uri: Uri, key: String, location: Location) {
        // If no bitmap is returned for the uri, neither the bitmap nor the location is saved.
        imagesRepository.getBitmap(uri)?.let { bitmap ->
            imagesRepository.saveImageBitmapLocal(bitmap, key)
            imagesRepository.saveImageLocation(key, location)
        }
    }

    override suspend fun deleteImage(uri: Uri, key: String) {
        imagesRepository.deleteImageLocal(uri, key)
    }

    override fun routBack() {
        router.routBack()
    }

    override fun routBackWithResult() {
        router.routBackWithResult()
    }
}
