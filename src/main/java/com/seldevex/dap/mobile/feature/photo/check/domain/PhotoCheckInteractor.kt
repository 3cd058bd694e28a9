/*
 * Domain logic for a photo-check screen. It reads feature toggles, saves and deletes photos on the
 * device, and uploads a workflow step's saved photos together with their positions. It also gets
 * the device location either as a single read or as the first live update, and sends face and text
 * checks to ML detectors. Routing back and building analytics parameters are delegated here as
 * well. Photos are stored by saveImage under keys from getNameForPhoto, and sendPhoto finds them
 * again by the same names with indices 1 to maxPhoto, so callers must save with matching keys.
 */
package com.seldevex.dap.mobile.feature.photo.check.domain

import javax.inject.Inject

import android.location.Location
import android.net.Uri
import androidx.camera.core.ImageProxy
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.location.model.CoordinatesEmpty
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository
import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationEmptyState
import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationState
import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationSuccessState
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckInteractor
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckRepository
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckRouter
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendError
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendPhotoError
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendPhotoState
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendPhotoSuccess
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureMLFaceRecognition
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureMLTextRecognition
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskPhotoFlow
import com.seldevex.dap.mobile.mlkit.IMLFaceDetector
import com.seldevex.dap.mobile.mlkit.IMLTextDetector
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no mutable state of its own; every call reads from or delegates to the injected
 * repositories, router, toggles, storage and detectors.
 */
class PhotoCheckInteractor @Inject constructor(

    private val repository: IPhotoCheckRepository,
    private val locationRepository: ILocationRepository,
    private val imagesRepository: IImagesRepository,
    private val multipartRepository: IMultipartRepository,

    private val router: IPhotoCheckRouter,

    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val analytics: IAnalyticsTrackerInteractor,

    private val storageManager: StorageManager,

    private val faceDetector: IMLFaceDetector,
    private val textDetector: IMLTextDetector
) : IPhotoCheckInteractor {

    override fun isFeatureFaceRecognitionEnabled(): Boolean =
        featureToggleInteractor.checkFeatureEnabled(FeatureMLFaceRecognition)

    override fun isFeatureTextRecognitionEnabled(): Boolean =
        featureToggleInteractor.checkFeatureEnabled(FeatureMLTextRecognition)

    override fun isFeaturePhotoFlow(): Boolean =
        featureToggleInteractor.checkFeatureEnabled(FeatureTaskPhotoFlow)

    /**
     * A stored value counts as seconds and is converted to milliseconds, e.g. a stored 5 gives
     * 5000; when nothing is stored the default 3 gives 3000.
     */
    override fun getMlErrorSnackbarDuration(): Long =
        (storageManager.getMLErrorSnackbarDuration() ?: 3).toLong() * 1000

    override suspend fun sendPhoto(
        workflowId: Int,
        step: Int,
        location: Location?,
        maxPhoto: Int
    ): SendPhotoState {
        val files = mutableListOf<File>()

        // Loops over indices 0 to maxPhoto - 1 but names photos from 1, so maxPhoto 3 looks up
        // photo numbers 1, 2 and 3. Images that are not found are skipped, so the list may hold
        // fewer than maxPhoto files, and a maxPhoto of zero or less gives an empty list.
        for (i in 0 until maxPhoto) {
            val nameForPhotoLocal = getNameForPhoto(workflowId, step, i + 1)
            imagesRepository.getSavedImage(nameForPhotoLocal)?.let {
                files.add(it)
            }
        }

        // A null location is replaced by a new Location with no coordinates set, so the multipart
        // repository always receives a non-null value.
        val filesWithPositions = multipartRepository.prepareFilesWithPositions(files, location ?: Location(""))

        val photos = filesWithPositions.multiParts
        // The positions from the previous step are turned into their own request body and sent
        // alongside the photo parts.
        val locations = multipartRepository.prepareLocationsBody(
            filesWithPositions.positions
        )

        val sendPhotoResult = repository.sendPhoto(workflowId, step, photos, locations)

        // Maps the repository's result onto this interactor's own state types and carries the
        // error message through unchanged.
        return when (sendPhotoResult) {
            is SendPhotoError -> SendError(sendPhotoResult.message)
            SendPhotoSuccess -> SendSuccess
        }
    }

    /**
     * One-off read of the last known position; only latitude and longitude are copied into the
     * Android Location.
     */
    override suspend fun getLastLocation(): LocationState =
        when (val result = locationRepository.getLastLocation()) {
            is Coordinates -> LocationSuccessState(
                Location("").apply {
                    latitude = result.latitude
                    longitude = result.longitude
                }
            )
            CoordinatesEmpty -> LocationEmptyState
        }

    override suspend fun getLocationUpdates(): LocationState {
        // The analytics profile is updated before location updates start on each call.
        analytics.updateProfile()

        // Updates are started before the callback is registered, and this method does not stop
        // them after it resumes.
        locationRepository.startLocationUpdates()

        // Suspends until the first callback. The isActive check stops a second resume after the
        // first result or after cancellation, which would otherwise throw, so later callbacks are
        // ignored.
        return suspendCancellableCoroutine { continuation ->
            locationRepository.setupLocationUpdateCallback { result ->
                when (result) {
                    is Coordinates -> continuation.takeIf { it.isActive }?.resume(
                        LocationSuccessState(
                            Location("").apply {
                                latitude = result.latitude
                                longitude = result.longitude
                            }
                        )
                    )
                    CoordinatesEmpty -> continuation.takeIf { it.isActive }?.resume(
                        LocationEmptyState
                    )
                }
            }
        }
    }

    override suspend fun saveImage(uri: Uri, key: String, location: Location?) {
        // Returns without saving anything when the Uri cannot be read as a bitmap; the location is
        // stored under the same key only when one is given.
        val bmp = imagesRepository.getBitmap(uri) ?: return
        imagesRepository.saveImageBitmapLocal(bmp, key)
        location?.let { imagesRepository.saveImageLocation(key, it) }
    }

    override suspend fun deleteImage(uri: Uri, key: String) {
        imagesRepository.deleteImageLocal(uri, key)
    }

    override fun goBack() =
        router.routBack()

    override fun goBackWithResult() =
        router.routBackWithResult()

    override fun goBackWithCancel() =
        router.routBackWithCancel()

    /**
     * Joins the parts with no separator, e.g. workId 12, reportStepId 3 and currentStep 1 give
     * "12", "3", the PhotoCheck type value and "1" in that order.
     */
    override fun getNameForPhoto(
        workId: Int,
        reportStepId: Int,
        currentStep: Int
    ): String =
        "$workId$reportStepId${PhotoType.PhotoCheck.value}$currentStep"

    /**
     * Camera-frame check. The result comes back through the listeners rather than a return value,
     * with one listener for each outcome: face found, no face, or failure.
     */
    override fun checkPhotoHasFace(
        imageProxy: ImageProxy,
        isImageFlipped: Boolean,
        onFaceDetectListener: () -> Unit,
        onFaceNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    ) {
        faceDetector.checkHasFace(
            imageProxy,
            onFaceDetectListener,
            onFaceNotDetectListener,
            onFailureListener
        )
    }

    /**
     * Same face check for an image already saved at a Uri.
     */
    override fun checkPhotoHasFace(
        uri: Uri,
        onFaceDetectListener: () -> Unit,
        onFaceNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    ) {
        faceDetector.checkHasFace(
            uri,
            onFaceDetectListener,
            onFaceNotDetectListener,
            onFailureListener
        )
    }

    /**
     * Camera-frame text check, reporting through the text-found, no-text and failure listeners.
     */
    override fun checkPhotoHasText(
        imageProxy: ImageProxy,
        isImageFlipped: Boolean,
        onTextDetectListener: () -> Unit,
        onTextNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    ) {
        textDetector.checkImageHasText(
            imageProxy,
            onTextDetectListener,
            onTextNotDetectListener,
            onFailureListener
        )
    }

    /**
     * Same text check for an image at a Uri.
     */
    override fun checkPhotoHasText(
        uri: Uri,
        onTextDetectListener: () -> Unit,
        onTextNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    ) {
        textDetector.checkImageHasText(
            uri,
            onTextDetectListener,
            onTextNotDetectListener,
            onFailureListener
        )
    }

    /**
     * Builds the analytics parameters from the current user's stored id, the vacancy id and the
     * photo type. WorkType.NOT_DEFINED maps to an empty photo type, while START and FINISH map to
     * "start" and "finish".
     */
    override fun getMlAnalyticsParams(vacancyId: Int, workType: WorkType): Map<String, String> {

        val id = storageManager.getUserData().id.toString()
        val taskId = vacancyId.toString()
        val photoType = when (workType) {
            WorkType.NOT_DEFINED -> ""
            WorkType.START -> "start"
            WorkType.FINISH -> "finish"
        }

        return mapOf(
            ParameterType.ExecutorId.tag to id,
            ParameterType.VacancyId.tag to taskId,
            ParameterType.TaskPhotoType.tag to photoType
        )
    }

    companion object

}
