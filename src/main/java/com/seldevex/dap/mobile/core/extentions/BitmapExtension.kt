/*
 * Extension functions that reorient and shrink Android bitmaps. modifyOrientation reads the EXIF
 * orientation tag from the image file and dispatches to rotateAsync or flipAsync. Those two run on
 * the IO dispatcher: they copy the receiver to ARGB_8888, transform the copy through the
 * synchronous rotate or flip matrix helpers, and then recycle the receiver. The synchronous
 * helpers return null instead of throwing. The two scaling functions cap the longer side at 1024
 * or 2048 pixels and return the receiver itself when it already fits.
 */
package com.seldevex.dap.mobile.core.extentions

import android.graphics.Bitmap
import android.graphics.Matrix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

fun Bitmap.flip(horizontal: Boolean, vertical: Boolean): Bitmap? {
    return try {
        val matrix = Matrix()
        // A scale of -1 mirrors along that axis; createBitmap maps the result into a new bitmap
        // sized to the transformed bounds, so the mirrored pixels stay visible.
        matrix.preScale(
            (if (horizontal) -1f else 1f).toFloat(),
            (if (vertical) -1f else 1f).toFloat()
        )
        Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    } catch (ex: Exception) {
        null
    }
}
/**
Flips a copy of the bitmap.
Recycles the original bitmap.
 */
suspend fun Bitmap.flipAsync(horizontal: Boolean, vertical: Boolean): Bitmap? {
    return withContext(Dispatchers.IO) {
        // Works on an independent copy, because the receiver is recycled before the result is
        // returned.
        val oldBitmap = copy(Bitmap.Config.ARGB_8888, false)
        val flippedBitmap = oldBitmap.flip(horizontal, vertical)

        if (!isRecycled) {
            recycle()
        }

        return@withContext flippedBitmap
    }
}

/**
 * For the rotate and flip cases the receiver ends up recycled, so callers must use only the
 * returned bitmap, which may be null if the transform failed.
 */
suspend fun Bitmap.modifyOrientation(imageAbsolutePath: String): Bitmap? {
    return withContext(Dispatchers.IO) {
        try {
            val ei = androidx.exifinterface.media.ExifInterface(imageAbsolutePath)
            // When the tag is missing, ORIENTATION_NORMAL is used and the bitmap comes back
            // unchanged.
            val orientation: Int = ei.getAttributeInt(
                androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL
            )

            return@withContext when (orientation) {
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90 -> this@modifyOrientation.rotateAsync(
                    90f
                )
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180 -> this@modifyOrientation.rotateAsync(
                    180f
                )
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270 -> this@modifyOrientation.rotateAsync(
                    270f
                )
                androidx.exifinterface.media.ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> this@modifyOrientation.flipAsync(
                    true,
                    false
                )
                androidx.exifinterface.media.ExifInterface.ORIENTATION_FLIP_VERTICAL -> this@modifyOrientation.flipAsync(
                    false,
                    true
                )
                else -> this@modifyOrientation
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Reached only after the catch block runs, for example when the file cannot be read.
        return@withContext this@modifyOrientation
    }
}

fun Bitmap.rotate(degrees: Float): Bitmap? {
    return try {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // A 90-degree turn swaps the dimensions: 800x600 becomes 600x800.
        Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    } catch (ex: Exception) {
        null
    }
}

/**
Rotates a copy of the bitmap.
Recycles the original bitmap.
 */
suspend fun Bitmap.rotateAsync(degrees: Float): Bitmap? {
    return withContext(Dispatchers.IO) {
        val oldBitmap = copy(Bitmap.Config.ARGB_8888, false)
        val rotatedBitmap = oldBitmap.rotate(degrees)
        if (!isRecycled) {
            recycle()
        }
        return@withContext rotatedBitmap
    }
}

/**
 * downscales image so that neither dimension exceeds
 * 1024 pixels while preserving the aspect ratio
 */
fun Bitmap.scaleBitmap(): Bitmap {
    val maxDimension: Double = 1024.0
    val originalWidth = this.width
    val originalHeight = this.height
    // The smaller ratio wins, so the longer side lands on 1024. For example, 4000x3000 gives
    // ratios 0.256 and 0.341, which yields 1024x768.
    if (originalWidth <= maxDimension && originalHeight <= maxDimension) {
        return this
    }

    val widthRatio = maxDimension / originalWidth.toDouble()
    val heightRatio = maxDimension / originalHeight.toDouble()
    val ratio = if (widthRatio < heightRatio) widthRatio else heightRatio

    return Bitmap.createScaledBitmap(
        this,
        (originalWidth * ratio).toInt().coerceAtLeast(1),
        (ratio * originalHeight).toInt().coerceAtLeast(1),
        true
    )
}

/**
 * Scales down to fit within 2048 pixels on each side for in-memory display,
 * keeping the aspect ratio.
 */
fun Bitmap.scaleDownForDisplay(): Bitmap {
    val maxSize = 2048
    val w = width
    val h = height
    // Returns the same instance when no scaling is needed. Otherwise createScaledBitmap leaves the
    // original untouched and unrecycled.
    if (w <= maxSize && h <= maxSize) return this
    val scale = min(
        maxSize.toDouble() / w.toDouble(),
        maxSize.toDouble() / h.toDouble()
    )
    // For example, 3000x5000 gives a scale of 0.4096, which yields 1228x2048.
    val newW = (w * scale).toInt().coerceAtLeast(1)
    val newH = (h * scale).toInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(this, newW, newH, true)
}
