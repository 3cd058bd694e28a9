/*
 * Callback-based check for whether a CameraX frame or a file Uri contains recognisable text,
 * answering through one of three listeners.
 */
package com.seldevex.dap.mobile.mlkit

import android.net.Uri
import androidx.camera.core.ImageProxy

interface IMLTextDetector {

    fun checkImageHasText(
        imageProxy: ImageProxy,
        onTextDetectListener: () -> Unit,
        onTextNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    )

    fun checkImageHasText(
        uri: Uri,
        onTextDetectListener: () -> Unit,
        onTextNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    )
}
