/*
 * Callback-based check for faces in a CameraX frame or a file Uri; the implementation reports the
 * outcome through the listeners rather than a return value.
 */
package com.seldevex.dap.mobile.mlkit

import android.net.Uri
import androidx.camera.core.ImageProxy

interface IMLFaceDetector {

    fun checkHasFace(
        imageProxy: ImageProxy,
        onFaceDetectListener: () -> Unit,
        onFaceNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    )

    fun checkHasFace(
        uri: Uri,
        onFaceDetectListener: () -> Unit,
        onFaceNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    )
}
