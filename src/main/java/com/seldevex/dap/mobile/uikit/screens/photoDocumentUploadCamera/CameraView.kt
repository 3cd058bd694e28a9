/*
 * Binds CameraX preview and still capture to the current lifecycle owner and overlays one button
 * that saves a photo. Binding waits for the camera provider future on the main executor and runs
 * again whenever difference changes. Leaving the composition unbinds the camera once the provider
 * is available. A remembered flag keeps at most one capture in progress, and both capture
 * callbacks clear it before passing on their result.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Camera preview with a take-photo button for the document upload. [difference] is the
 * CameraSelector lens facing: 1 (back) for documents, 0 (front) for the pass photo; a device
 * without that lens uses the back camera. Each photo is saved as a JPEG in [outputDirectory] and
 * its file URI goes to [onImageCaptured]; a failed capture goes to [onError].
 */
@Composable
fun CameraView(
    outputDirectory: File,
    executor: Executor,
    onImageCaptured: (Uri) -> Unit,
    onError: (ImageCaptureException) -> Unit,
    difference: Int,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // PreviewView and ImageCapture are remembered, so each rebind and each button tap use the same
    // instances.
    val previewView = remember { PreviewView(context) }
    val imageCapture = remember { ImageCapture.Builder().build() }
    val isTakingPhoto = remember { mutableStateOf(false) }

    DisposableEffect(difference) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val provider = providerFuture.get()
            val requested = CameraSelector.Builder().requireLensFacing(difference).build()
            // hasCamera checks the requested lens against the provider's cameras before binding,
            // which is what makes the back-camera fallback possible.
            val selector = if (provider.hasCamera(requested)) requested else CameraSelector.DEFAULT_BACK_CAMERA
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            // unbindAll runs before binding, so after a rerun for a new lens only this preview and
            // imageCapture stay bound.
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, selector, preview, imageCapture)
        }, ContextCompat.getMainExecutor(context))
        onDispose {
            // get() is called only once the future is done, so disposal never blocks the main
            // thread waiting for the provider.
            if (providerFuture.isDone) providerFuture.get().unbindAll()
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        IconButton(
            modifier = Modifier
                .padding(bottom = ComposeConstants.Value32.value.dp)
                .testTag("TakePhotoButton"),
            onClick = {
                // Repeated taps are ignored until the running capture reports back.
                if (!isTakingPhoto.value) {
                    isTakingPhoto.value = true
                    // The name has millisecond precision, and the in-progress flag stops a second
                    // capture from starting, and so reusing the name, before the first one reports
                    // back.
                    val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                        .format(System.currentTimeMillis())
                    val photoFile = File(outputDirectory, "$name.jpg")
                    // Both callbacks run on the executor that was passed in, so the flag reset and
                    // onImageCaptured or onError run on that executor's thread.
                    imageCapture.takePicture(
                        ImageCapture.OutputFileOptions.Builder(photoFile).build(),
                        executor,
                        object : ImageCapture.OnImageSavedCallback {
                            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                isTakingPhoto.value = false
                                // Uri.fromFile produces a file-scheme URI that points at the saved
                                // JPEG.
                                onImageCaptured(Uri.fromFile(photoFile))
                            }

                            override fun onError(exception: ImageCaptureException) {
                                isTakingPhoto.value = false
                                onError(exception)
                            }
                        }
                    )
                }
            }
        ) {
            Icon(painter = painterResource(id = R.drawable.camera_icon), contentDescription = null)
        }
    }
}
