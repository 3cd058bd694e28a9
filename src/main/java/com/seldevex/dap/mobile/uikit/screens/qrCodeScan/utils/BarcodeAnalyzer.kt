/*
 * Scans camera frames for barcodes with ML Kit, one frame at a time, then draws the results on the
 * overlay and reports each raw value or a failure through the callbacks. Frames that arrive while
 * a scan is pending are closed at once, and only the completion listener clears the busy flag.
 */
package com.seldevex.dap.mobile.uikit.screens.qrCodeScan.utils

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.blocks.BarcodeOverlay
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [BarcodeAnalyzer] -  реализация Analyzer с помощью ML Kit для обработки кадров с камеры скана[CameraX]
 */
internal class BarcodeAnalyzer(
    private val overlay: BarcodeOverlay,
    private val listener: (String) -> Unit,
    private val listenerError: () -> Unit
) : ImageAnalysis.Analyzer {

    private var isBusy = AtomicBoolean(false)

    @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        // compareAndSet lets only one frame claim the scanner, and false means a scan is still
        // running.
        val isLocked = isBusy.compareAndSet(false, true)
        if (!isLocked) {
            image.close()
            return
        }
        image.image?.let {
            val inputImage =
                InputImage.fromMediaImage(it, image.imageInfo.rotationDegrees)
            val options = BarcodeScannerOptions.Builder()
                .enableAllPotentialBarcodes()
                .build()
            // A new client is built for each frame and closed when its task completes.
            val barcodeScanner = BarcodeScanning.getClient(options)

            barcodeScanner.process(inputImage).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.apply {
                        inputImage.mediaImage?.let { mediaImage ->
                            overlay.update(mediaImage, this)
                        }
                        for (barcode: Barcode in this) {
                            // A barcode with no raw value is reported as an empty string.
                            val rawValue = barcode.rawValue ?: ""
                            listener(rawValue)
                        }
                    }
                } else {
                    listenerError()
                }
                // The next frame can only be analysed after the frame is closed and the flag is
                // reset here.
                image.close()
                barcodeScanner.close()
                isBusy.set(false)
            }
        }
    }
}
