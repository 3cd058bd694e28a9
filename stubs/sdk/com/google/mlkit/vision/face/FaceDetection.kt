// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), not served by a registry.
// It finds no facial features: it looks for skin. An image where at least one pixel in fifty
// (sampled on a grid) has a skin tone (the usual YCbCr range: Cb 77-127, Cr 133-173) is reported
// as one face, whose box bounds those pixels; an image without skin tones (a wall, a covered lens)
// as no face. A bitmap's pixels or a camera frame's chroma planes are read. Results come back as a
// completed Task, like the real detector's.
package com.google.mlkit.vision.face

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

class Face internal constructor(val boundingBox: Rect)

class FaceDetectorOptions private constructor(val performanceMode: Int) {
    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST

        fun setPerformanceMode(mode: Int): Builder = apply { performanceMode = mode }

        fun build() = FaceDetectorOptions(performanceMode)
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val PERFORMANCE_MODE_ACCURATE = 2
    }
}

interface FaceDetector {
    fun process(image: InputImage): Task<List<Face>>
}

object FaceDetection {
    private const val GRID = 64

    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = object : FaceDetector {
        override fun process(image: InputImage): Task<List<Face>> =
            Tasks.forResult(listOfNotNull(skin(image)))
    }

    private fun isSkin(cb: Int, cr: Int) = cb in 77..127 && cr in 133..173

    /** The box of the skin-toned pixels of a grid over the image, or null when too few are. */
    private fun skin(image: InputImage): Face? {
        val width = image.width
        val height = image.height
        if (width <= 0 || height <= 0) return null
        val bitmap = image.bitmapInternal
        val planes = if (bitmap == null) image.mediaImage?.planes else null
        if (bitmap == null && (planes == null || planes.size < 3)) return null
        var count = 0
        var samples = 0
        var left = width
        var top = height
        var right = 0
        var bottom = 0
        for (gy in 0 until GRID) for (gx in 0 until GRID) {
            val x = gx * width / GRID
            val y = gy * height / GRID
            val cb: Int
            val cr: Int
            if (bitmap != null) {
                val p = bitmap.getPixel(x, y)
                val r = p shr 16 and 0xff
                val g = p shr 8 and 0xff
                val b = p and 0xff
                cb = (128 - 0.168736 * r - 0.331264 * g + 0.5 * b).toInt()
                cr = (128 + 0.5 * r - 0.418688 * g - 0.081312 * b).toInt()
            } else {
                // YUV_420_888: U (Cb) and V (Cr) at half resolution
                val u = planes!![1]
                val v = planes[2]
                cb = u.buffer.get(y / 2 * u.rowStride + x / 2 * u.pixelStride).toInt() and 0xff
                cr = v.buffer.get(y / 2 * v.rowStride + x / 2 * v.pixelStride).toInt() and 0xff
            }
            samples++
            if (isSkin(cb, cr)) {
                count++
                left = minOf(left, x)
                top = minOf(top, y)
                right = maxOf(right, x + 1)
                bottom = maxOf(bottom, y + 1)
            }
        }
        return if (count * 50 >= samples) Face(Rect(left, top, right, bottom)) else null
    }
}
