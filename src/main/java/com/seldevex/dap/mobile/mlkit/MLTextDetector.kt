/*
 * Answers whether an image contains any recognised text, using ML Kit's Latin text recognizer with
 * default options. Each overload runs recognition asynchronously and calls one listener when the
 * task finishes; the camera overload closes its ImageProxy afterwards.
 */
package com.seldevex.dap.mobile.mlkit

import android.content.Context
import android.net.Uri
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

class MLTextDetector(private val context: Context) : IMLTextDetector {

    private val recognizer: TextRecognizer

    init {
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }

    override fun checkImageHasText(
        imageProxy: ImageProxy,
        onTextDetectListener: () -> Unit,
        onTextNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    ) {
        val mediaImage = imageProxy.image
        val rotationDegree = imageProxy.imageInfo.rotationDegrees
        // Without a media image, nothing is recognised and no listener runs.
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, rotationDegree)
            recognizer.process(image).addOnSuccessListener { text ->
                if (text.text.isNotEmpty()) {
                    onTextDetectListener()
                } else {
                    onTextNotDetectListener()
                }
                // Released only after the result, so the frame stays valid while recognition reads
                // it.
                imageProxy.close()
            }.addOnFailureListener {
                onFailureListener()
                imageProxy.close()
            }
        }
    }

    override fun checkImageHasText(
        uri: Uri,
        onTextDetectListener: () -> Unit,
        onTextNotDetectListener: () -> Unit,
        onFailureListener: () -> Unit
    ) {
        // Errors while reading the Uri are not caught here and reach the caller.
        val image = InputImage.fromFilePath(context, uri)
        recognizer.process(image).addOnSuccessListener { text ->
            if (text.text.isNotEmpty()) {
                onTextDetectListener()
            } else {
                onTextNotDetectListener()
            }
        }.addOnFailureListener {
            onFailureListener()
        }
    }
}
