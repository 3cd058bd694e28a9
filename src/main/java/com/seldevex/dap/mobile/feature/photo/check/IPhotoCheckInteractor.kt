/*
 * Declares what a photo-capture step needs: location lookup, feature switches, saving and deleting
 * captured images, uploading them for a workflow step, and checking a photo for text or faces.
 * Detection results come back through three separate callbacks instead of a return value, so
 * callers handle found, not found and failure each in their own listener. The upload returns a
 * SendPhotoState, while the three goBack variants only signal leaving plainly, with a result or
 * cancelled.
 */
package com.seldevex.dap.mobile.feature.photo.check

import android.location.Location
import android.net.Uri
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.feature.chatPhoto.domain.entity.LocationState
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendPhotoState

interface IPhotoCheckInteractor {
    suspend fun getLastLocation() : LocationState
    suspend fun getLocationUpdates(): LocationState
    fun isFeaturePhotoFlow(): Boolean
    fun isFeatureFaceRecognitionEnabled(): Boolean
    fun isFeatureTextRecognitionEnabled(): Boolean
    /**
     * location is optional and defaults to null, but maxPhoto has no default and must always be
     * passed.
     */
    suspend fun sendPhoto(workflowId: Int, step: Int, location: Location? = null, maxPhoto: Int): SendPhotoState
    suspend fun saveImage(uri: Uri, key: String, location: Location?)
    suspend fun deleteImage(uri: Uri, key: String)
    fun getNameForPhoto(workId: Int, reportStepId: Int, currentStep: Int): String

    fun goBack()

    fun goBackWithResult()

    fun goBackWithCancel()

    fun getMlErrorSnackbarDuration(): Long
    fun getMlAnalyticsParams(vacancyId: Int, workType: WorkType): Map<String, String>
    /**
     * The Uri overloads need no experimental opt-in, unlike the ImageProxy overloads below.
     */
    fun checkPhotoHasText(
        uri: Uri,
        onTextDetectListener: () -> Unit,
        onTextNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    )

    /**
     * This ImageProxy overload requires callers to opt into ExperimentalGetImage.
     */
    @ExperimentalGetImage
    fun checkPhotoHasText(
        imageProxy: ImageProxy,
        isImageFlipped: Boolean,
        onTextDetectListener: () -> Unit,
        onTextNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    )

    fun checkPhotoHasFace(
        uri: Uri,
        onFaceDetectListener: () -> Unit,
        onFaceNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    )

    /**
     * Same opt-in as the ImageProxy text check.
     */
    @ExperimentalGetImage
    fun checkPhotoHasFace(
        imageProxy: ImageProxy,
        isImageFlipped: Boolean,
        onFaceDetectListener: () -> Unit,
        onFaceNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    )
}
