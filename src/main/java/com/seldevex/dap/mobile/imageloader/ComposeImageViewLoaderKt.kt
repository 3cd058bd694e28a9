@file:JvmName("ComposeImageViewLoaderKt")

package com.seldevex.dap.mobile.imageloader

import android.graphics.Bitmap
import kotlin.math.min

// Shrinks bitmaps larger than 2048 px on either side, keeping the aspect ratio
internal fun Bitmap.scaleDownForDisplay(): Bitmap {
    val w = width
    val h = height
    // Bitmaps within the limit are returned as the same instance.
    if (w <= 2048 && h <= 2048) return this
    val scale = min(2048.0 / w, 2048.0 / h)
    // Example: 4096×1024 scales by 0.5 to 2048×512. coerceAtLeast keeps a side from rounding to 0,
    // as in 10000×1.
    val newW = (w * scale).toInt().coerceAtLeast(1)
    val newH = (h * scale).toInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(this, newW, newH, true)
}
