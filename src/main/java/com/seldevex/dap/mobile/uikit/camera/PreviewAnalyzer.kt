package com.seldevex.dap.mobile.uikit.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.seldevex.dap.mobile.uikit.camera.wrapper.YuvObject
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * Analyze frame every [ImageAnalysis] of CameraX
 *
 * @constructor
 *
 * @param onAnalyze: Action to be done with the [ImageProxy]
 */
internal class PreviewAnalyzer(
    private val onAnalyze: (ByteArray, Int, Int, Int) -> Unit,
) : ImageAnalysis.Analyzer {
    /**
     * Buffer to be reused for representing YUv data in better memory handling
     */
    private var buffer: ByteBuffer? = null

    /**
     * Last Analyzed timestamp to avoid call onAnalyze for long images processing
     */
    private var lastAnalyzedTimestamp = 0L

    /**
     * Serialize the [ImageProxy] and dump the info needed at [onAnalyze] cb
     *
     * @param image: [ImageProxy] to analyze
     * @see ImageAnalysis.Analyzer.analyze
     */
    override fun analyze(image: ImageProxy) {
        val currentTimestamp = System.currentTimeMillis()
        // Runs at most once per second. lastAnalyzedTimestamp starts at 0, so the first frame
        // passes. A frame 400 ms after an analyzed one is skipped, and one 1000 ms after it is
        // analyzed.
        if (currentTimestamp - lastAnalyzedTimestamp >= TimeUnit.SECONDS.toMillis(1)) {
            val rotation = image.imageInfo.rotationDegrees
            val width = image.width
            val height = image.height

            val yuvObject = YuvObject.toBuffer(image, buffer)
            // The returned buffer is kept and passed back for the next analyzed frame.
            buffer = yuvObject.buffer

            buffer?.let {
                // The callback gets its own array, separate from the buffer kept for reuse.
                val result = ByteArray(it.remaining())
                it.get(result)

                onAnalyze(
                    result,
                    rotation,
                    width,
                    height,
                )
            }
            lastAnalyzedTimestamp = currentTimestamp
        }

        // Every frame is closed, skipped or not, because CameraX delivers no further frames to the
        // analyzer until it is.
        image.close()
    }
}
