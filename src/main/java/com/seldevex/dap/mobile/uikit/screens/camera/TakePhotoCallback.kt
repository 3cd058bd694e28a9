/*
 * Bridges the CameraX image-saved callback to two lambdas: failures are logged through Timber and
 * forwarded to onFailure, and successes report photoFile as a file Uri to onCaptured.
 */
package com.seldevex.dap.mobile.uikit.screens.camera

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import timber.log.Timber

class TakePhotoCallback(
    private val onFailure: (ImageCaptureException) -> Unit,
    private val photoFile: File,
    private val onCaptured: (Uri) -> Unit
) : ImageCapture.OnImageSavedCallback {

    override fun onError(exception: ImageCaptureException) {
        Timber.e(exception, "Take photo error:")
        onFailure(exception)
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // Built from the constructor's file, not from outputFileResults, so photoFile must match
        // the capture's output target.
        val savedUri = Uri.fromFile(photoFile)

        onCaptured(savedUri)
    }
}
