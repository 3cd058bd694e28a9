/*
 * Drives a step-by-step photo report for a work item. setupParams keeps the item's report steps
 * for one work type, sorts them by order and opens the first step. Each step collects its set
 * number of photos and then sends them. Before a photo is saved, it can be checked for a face or
 * for text, using both the verdict on the latest live camera frame and a check of the captured
 * file. Every UI change goes out as a PhotoCheckViewModelState through state. After a successful
 * send, the next step opens, or the screen closes with a result once the last step is done.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel

import javax.inject.Inject

import android.location.Location
import android.net.Uri
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.user.ReportStep
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationEmptyState
import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationSuccessState
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckInteractor
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendError
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendServerError
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendSuccess
import com.seldevex.dap.mobile.feature.photo.check.presentation.stringProvider.PhotoCheckStringProvider
import com.seldevex.dap.mobile.uikit.screens.camera.data.MLDetectionType
import timber.log.Timber

class PhotoCheckViewModel @Inject constructor(
    private val interactor: IPhotoCheckInteractor,
    private val stringProvider: PhotoCheckStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    private val _state = MutableLiveData<PhotoCheckViewModelState>()
    val state: LiveData<PhotoCheckViewModelState> get() = _state

    /**
     * Replaced whenever a location lookup returns LocationSuccessState; an empty result keeps the
     * previous value, so saves and sends carry the last location that was found.
     */
    private var location: Location = Location("")
    private var workItem: WorkItem = WorkItem()
    private var reportStep: ReportStep = ReportStep()
    private var workType: WorkType = WorkType.START
    private var reportSteps: List<ReportStep> = emptyList()
    /**
     * Starts at -1 so that the first uploadPhoto call moves to index 0 of reportSteps.
     */
    private var stepPosition = -1
    /**
     * Zero-based index of the photo within the current step; getImageKey and the isLastPhoto
     * checks add 1 to it.
     */
    private var photoPosition = 0
    private var maxPhoto = 1
    /**
     * Counts face misses since the last local save; face checks run only while this is below 2.
     */
    private var faceDetectFailCount = 0
    /**
     * Counts text misses since the last local save; text checks run only while this is below 1, so
     * one miss is enough to skip the check on the next capture.
     */
    private var textDetectFailCount = 0
    /**
     * Holds the verdict on the most recent live frame from detectFace or detectText; when it is
     * false, a capture is rejected without checking the file.
     */
    private var canTakePhoto = true
    /**
     * Guards sendPhotos against running twice; it is cleared only when the send coroutine
     * completes.
     */
    private var photoSending = false

    fun isFeatureFaceRecognitionEnabled() = interactor.isFeatureFaceRecognitionEnabled()
    fun isFeatureTextRecognitionEnabled() = interactor.isFeatureTextRecognitionEnabled()
    fun isFeaturePhotoFlow() = interactor.isFeaturePhotoFlow()

    fun setupParams(workItem: WorkItem, workType: WorkType) {
        this.workItem = workItem
        this.workType = workType
        // For example, START steps with numOrder 3 and 1 become [1, 3]. A null config or null
        // steps gives an empty list, and uploadPhoto then goes straight to sendPhotos.
        reportSteps = workItem.vacancyConfigParameter?.reportSteps
            ?.filterIndexed { _, reportStep -> reportStep.typeWork == workType }
            ?.sortedBy { it.numOrder } ?: emptyList()
        uploadPhoto()
    }

    fun requestLocation() {
        viewModelScope.launch {
            val result = interactor.getLocationUpdates()
            when (result) {
                is LocationSuccessState -> {
                    location = result.location
                }
                LocationEmptyState -> {
                    Timber.d("requestLocation - no need action")
                }
            }
        }
    }

    fun navigateBack() {
        interactor.goBack()
    }

    fun getImageKey(): String {
        // The key is built from the work item id, the step's numOrder and the 1-based photo
        // number.
        return interactor.getNameForPhoto(workItem.id, reportStep.numOrder, photoPosition + 1)
    }

    fun saveImage(uri: Uri, key: String) {
        viewModelScope.launch {
            val result = interactor.getLastLocation()
            when (result) {
                LocationEmptyState -> {
                    Timber.d("get Last Location no need action")
                }
                is LocationSuccessState -> {
                    location = result.location
                }
            }
        }.invokeOnCompletion {
            // This runs after the location coroutine finishes, including when it is cancelled, so
            // the save path picked here uses any location that has just been fetched.
            when (reportStep.projectShiftConfig) {
                ShiftConfigPhotoType.PHOTO_EXECUTOR -> saveImageWithFace(uri, key)
                ShiftConfigPhotoType.PHOTO_WITH_NAME -> saveImageWithText(uri, key)
                else -> saveImageLocal(uri, key)
            }
        }
    }

    private fun saveImageWithFace(image: Uri, name: String) {
        // Trace: the first miss raises the count to 1 and the second miss to 2. On the third
        // capture, 2 < 2 is false, so the check is skipped, the count is reset and the photo is
        // saved unchecked. The same skip happens when the feature is off.
        if (interactor.isFeatureFaceRecognitionEnabled() && faceDetectFailCount < 2) {
            if (canTakePhoto) {
                checkSavingPhoto(image, name)
            } else {
                setupCameraAndShowSnackbar()
            }
        } else {
            faceDetectFailCount = 0
            saveImageLocal(image, name)
        }
    }

    private fun saveImageWithText(image: Uri, name: String) {
        // After one miss, textDetectFailCount is 1, so the next capture skips the check and is
        // saved directly; saveImageLocal then resets the count to 0.
        if (interactor.isFeatureTextRecognitionEnabled() && textDetectFailCount < 1) {
            if (canTakePhoto) {
                checkSavingPhoto(image, name)
            } else {
                setupCameraAndShowSnackbar()
            }
        } else {
            saveImageLocal(image, name)
        }
    }

    /**
     * The photo type is checked again inside the coroutine. It decides which file check runs, and
     * any other type does nothing.
     */
    private fun checkSavingPhoto(image: Uri, name: String) {
        viewModelScope.launch {
            when (reportStep.projectShiftConfig) {
                ShiftConfigPhotoType.PHOTO_EXECUTOR -> checkSavingPhotoHasFace(image, name)
                ShiftConfigPhotoType.PHOTO_WITH_NAME -> checkSavingPhotoHasText(image, name)
                else -> Timber.d("no need action")
            }
        }
    }

    private fun checkSavingPhotoHasFace(image: Uri, name: String) {
        // Only a detected face leads to a save; a miss and a detection failure are both treated as
        // a rejected photo.
        interactor.checkPhotoHasFace(
            uri = image,
            onFaceDetectListener = {
                saveImageLocal(image, name)
            },
            onFaceNotDetectListener = {
                setupCameraAndShowSnackbar()
            },
            onFailureListener = {
                setupCameraAndShowSnackbar()
            }
        )
    }

    private fun checkSavingPhotoHasText(image: Uri, name: String) {
        // Mirrors the face check: only detected text saves the photo, and a miss or a failure
        // rejects it.
        interactor.checkPhotoHasText(
            uri = image,
            onTextDetectListener = {
                saveImageLocal(image, name)
            },
            onTextNotDetectListener = {
                setupCameraAndShowSnackbar()
            },
            onFailureListener = {
                setupCameraAndShowSnackbar()
            }
        )
    }

    private fun setupCameraAndShowSnackbar() {
        viewModelScope.launch {
            // SetupCamera is emitted first, so the camera is restored before the error snackbar is
            // shown.
            _state.value = SetupCamera
            when (reportStep.projectShiftConfig) {
                ShiftConfigPhotoType.PHOTO_EXECUTOR -> {
                    _state.value = ShowSnackbarError(
                        stringProvider.faceNotFoundError,
                        interactor.getMlErrorSnackbarDuration()
                    )
                    eventFaceNotFound()
                    // Raising the count here is what lets saveImageWithFace skip the check after
                    // repeated misses.
                    faceDetectFailCount++
                }
                ShiftConfigPhotoType.PHOTO_WITH_NAME -> {
                    _state.value = ShowSnackbarError(
                        stringProvider.textNotFoundError,
                        interactor.getMlErrorSnackbarDuration()
                    )
                    eventTextNotFound()
                    textDetectFailCount++
                }
                else -> Timber.d("no need action")
            }
        }
    }

    /**
     * Resetting both counters means every successful save starts a fresh allowance of checks.
     */
    private fun saveImageLocal(image: Uri, name: String) {
        faceDetectFailCount = 0
        textDetectFailCount = 0
        viewModelScope.launch {
            _state.value = SetupPreview
            interactor.saveImage(image, name, location)
        }
    }

    fun deleteImage(uri: Uri, key: String) {
        viewModelScope.launch {
            interactor.deleteImage(uri, key)
        }
    }

    fun uploadPhotos() {
        // With countPhoto 3, successive calls move photoPosition 0→1→2 and emit SetupPhotoNumber.
        // At 2, the test 3 < 3 fails and the step's photos are sent. isLastPhoto compares with
        // maxPhoto, which uploadPhoto set from the same countPhoto.
        if (photoPosition + 1 < reportStep.countPhoto) {
            photoPosition++
            val title = reportStep.title ?: ""
            val isLastPhoto = photoPosition + 1 == maxPhoto
            val configType = reportStep.projectShiftConfig ?: ShiftConfigPhotoType.WITHOUT_PHOTO
            _state.value = SetupPhotoNumber(title, isLastPhoto, configType)
        } else {
            sendPhotos()
        }
    }

    private fun uploadPhoto() {
        // Opens the next report step and resets the photo index. When no steps are left, it sends
        // instead.
        if (stepPosition + 1 < reportSteps.size) {
            stepPosition++
            reportStep = reportSteps[stepPosition]
            maxPhoto = reportStep.countPhoto
            photoPosition = 0
            val title = reportStep.title ?: ""
            val isLastPhoto = photoPosition + 1 == maxPhoto
            val configType = reportStep.projectShiftConfig ?: ShiftConfigPhotoType.WITHOUT_PHOTO
            _state.value = SetupPhotoNumber(title, isLastPhoto, configType)
        } else {
            sendPhotos()
        }
    }

    private fun sendPhotos() {
        // If a send is already in flight, calls made meanwhile are dropped rather than queued.
        if (photoSending) return
        photoSending = true
        _state.value = ShowLoader
        viewModelScope.launch {
            if (photoSending) {
                // maxPhoto is passed as the photo count for this step.
                val result = interactor.sendPhoto(workItem.id, reportStep.numOrder, location, maxPhoto)
                when (result) {
                    is SendError -> {
                        _state.value = HideLoader
                        _state.value = ShowError(result.message)
                    }
                    // A server error closes the screen with a cancel, whereas a SendError keeps
                    // the user on the screen with a message.
                    SendServerError -> {
                        _state.value = HideLoader
                        interactor.goBackWithCancel()
                    }
                    SendSuccess -> {
                        _state.value = HideLoader
                        // More steps remain, so the next one is opened; after the last step, the
                        // screen closes with a result.
                        if (stepPosition < reportSteps.size - 1) {
                            uploadPhoto()
                        } else {
                            interactor.goBackWithResult()
                        }
                    }
                }
            }
        }.invokeOnCompletion {
            // Runs on success, failure and cancellation, so a later sendPhotos call is never
            // blocked for good.
            photoSending = false
        }
    }

    /**
     * Each live camera frame goes to the matching detector. With Nothing, the proxy is closed here
     * because no detector receives it.
     */
    fun checkFrame(imageProxy: ImageProxy, isImageFlipped: Boolean, mlDetectionType: MLDetectionType) {
        when (mlDetectionType) {
            MLDetectionType.FaceDetection -> detectFace(imageProxy, isImageFlipped)
            MLDetectionType.TextDetection -> detectText(imageProxy, isImageFlipped)
            MLDetectionType.Nothing -> imageProxy.close()
        }
    }

    private fun detectFace(proxy: ImageProxy, isFlipped: Boolean) {
        viewModelScope.launch {
            // Each frame's result overwrites canTakePhoto, so the capture checks in
            // saveImageWithFace and saveImageWithText follow the latest frame.
            interactor.checkPhotoHasFace(
                imageProxy = proxy,
                isImageFlipped = isFlipped,
                onFaceDetectListener = {
                    canTakePhoto = true
                },
                onFaceNotDetectListener = {
                    canTakePhoto = false
                },
                onFailureListener = {
                    canTakePhoto = false
                }
            )
        }
    }

    private fun detectText(proxy: ImageProxy, isFlipped: Boolean) {
        viewModelScope.launch {
            // Same as detectFace: only detected text sets canTakePhoto to true.
            interactor.checkPhotoHasText(
                imageProxy = proxy,
                isImageFlipped = isFlipped,
                onTextDetectListener = {
                    canTakePhoto = true
                },
                onTextNotDetectListener = {
                    canTakePhoto = false
                },
                onFailureListener = {
                    canTakePhoto = false
                }
            )
        }
    }

    fun eventFaceNotFound() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_PHOTO,
            eventType = EventType.FaceDetectionError,
            params = interactor.getMlAnalyticsParams(workItem.vacancy?.id ?: 0, workType)
        )
    }

    fun eventTextNotFound() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_PHOTO,
            eventType = EventType.DocumentTextDetectionError,
            params = interactor.getMlAnalyticsParams(workItem.vacancy?.id ?: 0, workType)
        )
    }

    companion object
}
