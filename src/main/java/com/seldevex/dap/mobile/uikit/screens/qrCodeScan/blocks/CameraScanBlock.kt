/*
 * Shows a CameraX preview inside an AndroidView and binds it, together with an ImageAnalysis use
 * case, to the current lifecycle owner. A BarcodeAnalyzer passes decoded strings to
 * barCodeListener and reports failures through barCodeListenerError. When the provider future
 * completes, the analysis use case is built on the main executor and stored in the top-level
 * imageAnalyzer. A coroutine separately awaits the provider and binds the preview and that
 * analyzer. On disposal the analyzer is cleared, all use cases are unbound and the analysis thread
 * is shut down.
 */
package com.seldevex.dap.mobile.uikit.screens.qrCodeScan.blocks

import android.content.Context
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.utils.BarcodeAnalyzer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Composable
fun CameraScanBlock(modifier: Modifier = Modifier,
                    type: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER,
                    selector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
                    barCodeListener: (String) -> Unit,
                    barCodeListenerError: () -> Unit
) {
    // A single thread means frames are analyzed one at a time. Because it is remembered, it is
    // created once and shut down in onDispose.
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on context, so a new provider future is requested only when the context changes.
    val cameraProviderFuture = remember(context) { ProcessCameraProvider.getInstance(context) }
    val mainExecutor = remember(context) { ContextCompat.getMainExecutor(context) }

    // This view is rebuilt on every composition. AndroidView runs its factory only once, so only
    // the instance from the first composition is displayed.
    val previewView = PreviewView(context).apply {
        scaleType = type
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val overlay = BarcodeOverlay(context)

    AndroidView(
        { _ ->
            cameraProviderFuture.addListener({
                // Frames are kept in order rather than dropped to the newest, and the camera waits
                // while the analyzer holds them.
                val imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_BLOCK_PRODUCER)
                    .build()
                imageAnalysis.setAnalyzer(
                    cameraExecutor,
                    BarcodeAnalyzer(
                        overlay,
                        { barcode ->
                            // Delivers one barcode at a time to the listener
                            available.acquire()
                            // Empty results are skipped. The fair semaphore serializes listener
                            // calls.
                            if (barcode.isNotEmpty()) barCodeListener(barcode)
                            available.release()
                        },
                        barCodeListenerError))
                // Stored at file level so that the bind call and onDispose can reach it.
                imageAnalyzer = imageAnalysis
            }, mainExecutor)

            previewView.apply {
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(surfaceProvider)
                coroutineScope.launch {
                    val cameraProvider = context.getCameraProvider()
                    try {
                        // Unbinding first clears any use cases left from an earlier binding.
                        cameraProvider.unbindAll()
                        cameraProvider.bindToLifecycle(lifecycleOwner, selector, preview, imageAnalyzer)
                    } catch (e: Exception) {
                        // Binding exceptions are reported only through the error callback, and the
                        // exception itself is discarded.
                        barCodeListenerError()
                    }
                }
            }
        }, modifier = modifier)

    // The Unit key makes this run only when the block leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            imageAnalyzer?.clearAnalyzer()
            // Deferred through a listener so that it runs on the main thread once the provider is
            // available.
            cameraProviderFuture.addListener({ cameraProviderFuture.get().unbindAll() }, mainExecutor)
            // Already queued analysis tasks finish, but no new frames are accepted.
            cameraExecutor.shutdown()
        }
    }
}

/**
 * Shared by every CameraScanBlock, and the last one assigned wins.
 */
internal var imageAnalyzer: ImageAnalysis? = null
/**
 * The single fair permit serializes barcode delivery across all instances in arrival order.
 */
private val available = Semaphore(1, true)

/**
 * Turns the provider future into a suspend call that resumes on the main executor. get() does not
 * block there because the listener runs only after the future completes.
 */
suspend fun Context.getCameraProvider(): ProcessCameraProvider = suspendCoroutine { continuation ->
    ProcessCameraProvider.getInstance(this@getCameraProvider).also { cameraProvider ->
        cameraProvider.addListener(
            { continuation.resume(cameraProvider.get()) },
            this.executor)
    }
}

/**
 * Runs tasks on the main thread.
 */
val Context.executor: Executor
    get() = ContextCompat.getMainExecutor(this)
