/*
 * Answers whether an image holds any face, using an ML Kit detector in accurate mode. Each
 * overload runs detection asynchronously and calls one listener when the task finishes: found,
 * none or failure. The camera overload closes its ImageProxy after the result.
 */
package com.seldevex.dap.mobile.mlkit

import android.content.Context
import android.net.Uri
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

class MLFaceDetector(private val context: Context) : IMLFaceDetector {

    private val detector: FaceDetector

    init {
        val faceDetectorOptions = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .build()
        detector = FaceDetection.getClient(faceDetectorOptions)
    }

    override fun checkHasFace(
        imageProxy: ImageProxy,
        onFaceDetectListener: () -> Unit,
        onFaceNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    ) {
        // When the proxy holds no media image, no detection runs and no listener is called.
        val mediaImage = imageProxy.image
        val rotationDegree = imageProxy.imageInfo.rotationDegrees
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, rotationDegree)
            detector.process(image).addOnSuccessListener { faces ->
                if (faces.size > 0) {
                    onFaceDetectListener()
                } else {
                    onFaceNotDetectListener()
                }
                // Closing after the result keeps the frame valid during detection and lets CameraX
                // deliver the next one.
                imageProxy.close()
            }.addOnFailureListener {
                onFailureListener()
                imageProxy.close()
            }
        }
    }

    override fun checkHasFace(
        uri: Uri,
        onFaceDetectListener: () -> Unit,
        onFaceNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    ) {
        // Errors while reading the Uri are not caught here and reach the caller.
        val image = InputImage.fromFilePath(context, uri)
        detector.process(image).addOnSuccessListener { faces ->
            if (faces.size > 0) {
                onFaceDetectListener()
            } else {
                onFaceNotDetectListener()
            }
        }.addOnFailureListener {
            onFailureListener()
        }
    }
}
